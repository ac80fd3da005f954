// Stand-in of the game client's TeleportLoader: the house teleport, by house tablet or spell.
package net.unethicalite.api.movement.pathfinder;

import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.magic.SpellBook;
import net.unethicalite.client.Static;

public class TeleportLoader
{
	private static final int HOUSE_TABLET = 8013;

	public static boolean canEnterHouse()
	{
		return Inventory.contains(HOUSE_TABLET) || SpellBook.Standard.TELEPORT_TO_HOUSE.canCast();
	}

	public static void enterHouse()
	{
		Static.getClient().record("teleport to house");
	}
}
