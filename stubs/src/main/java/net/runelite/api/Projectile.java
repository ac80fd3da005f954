// Stand-in of the game client's Projectile: a projectile in flight towards a tile.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class Projectile
{
	private final int id;
	private final WorldPoint target;
	public int remainingCycles;

	public Projectile(int id, WorldPoint target, int remainingCycles)
	{
		this.id = id;
		this.target = target;
		this.remainingCycles = remainingCycles;
	}

	public int getId()
	{
		return id;
	}

	public WorldPoint getWorldLocation()
	{
		return target;
	}

	/** Client cycles of 20 ms until it lands; a game tick is 30 of them. */
	public int getRemainingCycles()
	{
		return remainingCycles;
	}
}
