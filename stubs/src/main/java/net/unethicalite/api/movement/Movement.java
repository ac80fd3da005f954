// Stand-in of the game client's Movement.
package net.unethicalite.api.movement;

import net.runelite.api.Client;
import net.runelite.api.coords.LocalPoint;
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
		Client client = Static.getClient();
		client.record("set destination " + destination);
		client.destination = LocalPoint.fromWorld(client, destination);
	}

	/** A new step is wanted once the player has stopped. */
	public static boolean shouldWalk()
	{
		return !Players.getLocal().isMoving();
	}
}
