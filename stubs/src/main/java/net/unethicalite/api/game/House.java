// Stand-in of the game client's House: the player-owned house, as state the client holds.
package net.unethicalite.api.game;

import com.openosrs.client.game.WorldLocation;
import net.runelite.api.Skill;
import net.runelite.api.TileObject;
import net.unethicalite.client.Static;

public class House
{
	public static boolean isInside()
	{
		return Static.getClient().insideHouse;
	}

	public static TileObject getJewelryBox()
	{
		return Static.getClient().jewelryBox;
	}

	public static WorldLocation getHouseLocation()
	{
		return Static.getClient().houseLocation;
	}

	/** Inside the house, with hitpoints or prayer below their level. */
	public static boolean isPoolDrinkUseful()
	{
		return isInside() && (Combat.getMissingHealth() > 0 || Skills.getBoostedLevel(Skill.PRAYER) < Skills.getLevel(Skill.PRAYER));
	}

	public static boolean drinkFromPool()
	{
		Static.getClient().record("drink from pool");
		return true;
	}
}
