// Stand-in of the game client's Prayers.
package net.unethicalite.api.widgets;

import java.util.List;
import net.runelite.api.Prayer;
import net.unethicalite.client.Static;

public class Prayers
{
	public static boolean anyActive()
	{
		return !Static.getClient().activePrayers.isEmpty();
	}

	public static void disableAll()
	{
		// Only records the step here, and activePrayers stays unchanged, unlike the client, which
		// turns the prayers off.
		Static.getClient().record("disable all prayers");
	}

	public static void flick(List<Prayer> prayers)
	{
		Static.getClient().record("flick " + prayers);
	}
}
