// Stand-in of the game client's TileObject: a game object on a tile.
package net.runelite.api;

import java.util.Arrays;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

/**
 * interact only logs to the client's action list; unlike the real one, nothing is sent.
 */
public class TileObject
{
	private final int id;
	private final String name;
	private final WorldPoint location;
	private final String[] actions;

	public TileObject(int id, String name, WorldPoint location, String... actions)
	{
		this.id = id;
		this.name = name;
		this.location = location;
		this.actions = actions;
	}

	public int getId()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}

	public WorldPoint getWorldLocation()
	{
		return location;
	}

	public boolean hasAction(String... wanted)
	{
		return Arrays.stream(wanted).anyMatch(Arrays.asList(actions)::contains);
	}

	public void interact(String action)
	{
		Static.getClient().record("interact " + this + ": " + action);
	}

	@Override
	public String toString()
	{
		return "object " + name + " (" + id + ")";
	}
}
