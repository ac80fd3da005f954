// Stand-in of the game client's BankLoadouts: withdraws a loadout's missing items from the open bank.
package net.runelite.client.plugins.squire;

import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;
import net.unethicalite.api.items.Bank;
import net.unethicalite.client.Static;

public class BankLoadouts
{
	/** Withdraws each missing item once; false, and nothing withdrawn, while the bank is closed. */
	public static boolean withdrawWithRetries(BankLoadout loadout, int retries)
	{
		if (!Bank.isOpen())
		{
			return false;
		}
		for (int id : loadout.getMissingIds())
		{
			Static.getClient().record("withdraw " + id);
		}
		return true;
	}
}
