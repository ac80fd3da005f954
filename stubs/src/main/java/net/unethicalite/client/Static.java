// Stand-in of the game client's Static: the running client, for code that is not injected.
package net.unethicalite.client;

import javax.inject.Inject;
import net.runelite.api.Client;

public class Static
{
	@Inject
	private static Client client;

	public static Client getClient()
	{
		return client;
	}
}
