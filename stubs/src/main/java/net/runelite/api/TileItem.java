// Stand-in of the game client's TileItem: an item lying on the ground.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

/**
 * interact only logs to the client; unlike the real one, nothing reaches the game.
 */
public class TileItem
{
	private final int id;
	private final String name;
	private final int quantity;
	private final WorldPoint location;

	public TileItem(int id, String name, int quantity, WorldPoint location)
	{
		this.id = id;
		this.name = name;
		this.quantity = quantity;
		this.location = location;
	}

	public int getId()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}

	public int getQuantity()
	{
		return quantity;
	}

	public WorldPoint getWorldLocation()
	{
		return location;
	}

	public void interact(String action)
	{
		Static.getClient().record("interact " + this + ": " + action);
	}

	@Override
	public String toString()
	{
		return "ground item " + name + " x" + quantity;
	}
}
