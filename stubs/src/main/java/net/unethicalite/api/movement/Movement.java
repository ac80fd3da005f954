// Stand-in of the game client's Movement.
package net.unethicalite.api.movement;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.client.Static;

public class Movement
{
	public static void walkTo(WorldPoint destination)
	{
		Static.getClient().record("walk to " + destination);
	}

	public static void setDestination(WorldPoint destination)
	{
		Static.getClient().record("set destination " + destination);
	}

	/** A new step is wanted once the player has stopped. */
	public static boolean shouldWalk()
	{
		return !Players.getLocal().isMoving();
	}
}
