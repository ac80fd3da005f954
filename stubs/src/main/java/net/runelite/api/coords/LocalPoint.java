// Stand-in of the game client's LocalPoint: a position in the loaded scene, 128 units a tile.
package net.runelite.api.coords;

import net.runelite.api.Client;

public class LocalPoint
{
	private final int x;
	private final int y;

	public LocalPoint(int x, int y)
	{
		this.x = x;
		this.y = y;
	}

	/** The centre of the tile; null for a tile on another plane than the player's. */
	public static LocalPoint fromWorld(Client client, WorldPoint point)
	{
		if (point.getPlane() != client.getPlane())
		{
			return null;
		}
		// This stub shifts the world tile itself, with no scene base taken off and no check that
		// the tile lies in the loaded scene; RuneLite measures from the scene base and gives null
		// for a tile outside the scene.
		return new LocalPoint((point.getX() << 7) + 64, (point.getY() << 7) + 64);
	}

	public int getX()
	{
		return x;
	}

	public int getY()
	{
		return y;
	}
}
