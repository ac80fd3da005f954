// Stand-in of the game client's Actor: a character in the world, as plain state.
package net.runelite.api;

import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

/**
 * Its interact only appends to the client's action list, so unlike the real client nothing reaches
 * the game.
 */
public abstract class Actor
{
	public String name;
	public WorldPoint location;
	public int size = 1;
	public int animation = -1;
	public int healthRatio = -1;
	public int healthScale = -1;
	public boolean dead;
	public Actor interacting;

	protected Actor(String name, WorldPoint location)
	{
		this.name = name;
		this.location = location;
	}

	public String getName()
	{
		return name;
	}

	public WorldPoint getWorldLocation()
	{
		return location;
	}

	public WorldArea getWorldArea()
	{
		return new WorldArea(location, size, size);
	}

	public int getAnimation()
	{
		return animation;
	}

	public int getHealthRatio()
	{
		return healthRatio;
	}

	public int getHealthScale()
	{
		return healthScale;
	}

	public boolean isDead()
	{
		return dead;
	}

	public Actor getInteracting()
	{
		return interacting;
	}

	public int distanceTo(Actor other)
	{
		return location.distanceTo(other.getWorldLocation());
	}

	public void interact(String action)
	{
		Static.getClient().record("interact " + this + ": " + action);
	}
}
