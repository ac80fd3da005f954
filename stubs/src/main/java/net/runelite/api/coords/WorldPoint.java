// Stand-in of the game client's WorldPoint: a tile of the game world.
package net.runelite.api.coords;

import java.util.Collection;
import java.util.List;
import java.util.Objects;
import net.runelite.api.Actor;
import net.runelite.api.Client;

public class WorldPoint
{
	private final int x;
	private final int y;
	private final int plane;

	public WorldPoint(int x, int y, int plane)
	{
		this.x = x;
		this.y = y;
		this.plane = plane;
	}

	/** The stand-in has no instance templates: a local point maps to the world tile at its own position. */
	public static WorldPoint fromLocalInstance(Client client, LocalPoint local)
	{
		return new WorldPoint(local.getX() >> 7, local.getY() >> 7, client.getPlane());
	}

	public static Collection<WorldPoint> toLocalInstance(Client client, WorldPoint point)
	{
		// Every point maps to a one-item list of itself in this stub, even inside an instance,
		// where RuneLite gives the tile's instanced copies.
		return List.of(point);
	}

	public int getX()
	{
		return x;
	}

	public int getY()
	{
		return y;
	}

	public int getPlane()
	{
		return plane;
	}

	public int getRegionID()
	{
		return ((x >> 6) << 8) | (y >> 6);
	}

	/** Tiles between the two, counting diagonal steps as one; Integer.MAX_VALUE across planes. */
	public int distanceTo(WorldPoint other)
	{
		if (other.plane != plane)
		{
			return Integer.MAX_VALUE;
		}
		return Math.max(Math.abs(other.x - x), Math.abs(other.y - y));
	}

	public int distanceTo(Actor actor)
	{
		return distanceTo(actor.getWorldLocation());
	}

	public WorldPoint dx(int dx)
	{
		return new WorldPoint(x + dx, y, plane);
	}

	public WorldPoint dy(int dy)
	{
		return new WorldPoint(x, y + dy, plane);
	}

	public WorldArea toWorldArea()
	{
		return new WorldArea(this, 1, 1);
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof WorldPoint && ((WorldPoint) o).x == x && ((WorldPoint) o).y == y && ((WorldPoint) o).plane == plane;
	}

	@Override
	public int hashCode()
	{
		return Objects.hash(x, y, plane);
	}

	@Override
	public String toString()
	{
		return "(" + x + ", " + y + ", " + plane + ")";
	}
}
