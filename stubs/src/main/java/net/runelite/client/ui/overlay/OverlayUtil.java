// Stand-in of the game client's OverlayUtil: outlines and fills a shape.
package net.runelite.client.ui.overlay;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.Stroke;

public class OverlayUtil
{
	public static void renderPolygon(Graphics2D graphics, Shape polygon, Color color)
	{
		renderPolygon(graphics, polygon, color, new Color(color.getRed(), color.getGreen(), color.getBlue(), 50), new BasicStroke(2));
	}

	public static void renderPolygon(Graphics2D graphics, Shape polygon, Color color, Color fillColor, Stroke stroke)
	{
		graphics.setColor(fillColor);
		graphics.fill(polygon);
		graphics.setColor(color);
		// The stroke stays changed afterwards, while RuneLite restores the original.
		graphics.setStroke(stroke);
		graphics.draw(polygon);
	}
}
