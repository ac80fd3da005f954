// Stand-in of the game client's Gear: puts on the given items that are in the inventory.
package net.unethicalite.api.game;

import net.runelite.api.Item;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.client.Static;

public class Gear
{
	public static void swapTo(int... ids)
	{
		for (int id : ids)
		{
			Item item = Inventory.getFirst(id);
			if (item != null)
			{
				Static.getClient().record("equip " + item);
			}
		}
	}
}
