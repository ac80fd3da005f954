// Stand-in of the game client's Player.
package net.runelite.api;

import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

/**
 * Idle and moving are hand-set, not read from the game.
 */
public class Player extends Actor
{
	public boolean idle = true;
	public boolean moving;

	public Player(String name, WorldPoint location)
	{
		super(name, location);
	}

	public boolean isIdle()
	{
		return idle;
	}

	public boolean isMoving()
	{
		return moving;
	}

	public LocalPoint getLocalLocation()
	{
		return LocalPoint.fromWorld(Static.getClient(), location);
	}

	@Override
	public String toString()
	{
		return "player " + name;
	}
}
