// Stand-in of the game client's LineComponent: a label on the left, a value on the right.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Graphics2D;
import lombok.Builder;

@Builder
public class LineComponent implements LayoutableRenderableEntity
{
	private final String left;
	private final String right;

	@Override
	public void render(Graphics2D graphics, int x, int y)
	{
		graphics.setColor(Color.WHITE);
		// Unlike RuneLite, the value isn't right-aligned.
		graphics.drawString(left + " " + right, x, y);
	}
}
