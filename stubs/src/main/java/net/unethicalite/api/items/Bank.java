// Stand-in of the game client's Bank.
package net.unethicalite.api.items;

import net.unethicalite.client.Static;

public class Bank
{
	public static boolean isOpen()
	{
		return Static.getClient().bankOpen;
	}

	public static boolean isPinWindowOpen()
	{
		return Static.getClient().bankPinOpen;
	}

	public static void close()
	{
		// Only records the step here, and bankOpen stays set, unlike the client's Bank, which
		// closes the bank.
		Static.getClient().record("close bank");
	}
}
