// Stand-in of the game client's Perspective: a top-down view, 32 pixels a tile, the local player at (256, 256), on a 512 x 512 canvas;
// a tile whose centre falls off that canvas has no polygon (null), as the host gives none for a tile it cannot project.
package net.runelite.api;

import java.awt.Polygon;
import net.runelite.api.coords.LocalPoint;

public class Perspective
{
	public static final int TILE_PIXELS = 32;

	public static Polygon getCanvasTilePoly(Client client, LocalPoint point)
	{
		LocalPoint player = client.getLocalPlayer().getLocalLocation();
		int x = 256 + (point.getX() - player.getX()) * TILE_PIXELS / 128;
		int y = 256 - (point.getY() - player.getY()) * TILE_PIXELS / 128;
		if (x < 0 || y < 0 || x >= 512 || y >= 512)
		{
			return null;
		}
		int half = TILE_PIXELS / 2;
		return new Polygon(new int[]{x - half, x + half, x + half, x - half}, new int[]{y - half, y - half, y + half, y + half}, 4);
	}
}
