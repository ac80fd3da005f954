// Stand-in of the game client's TitleComponent: a coloured title line.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Graphics2D;
import lombok.Builder;

@Builder
public class TitleComponent implements LayoutableRenderableEntity
{
	private final String text;
	private final Color color;

	@Override
	public void render(Graphics2D graphics, int x, int y)
	{
		graphics.setColor(color);
		// Drawn from x; RuneLite centres titles.
		graphics.drawString(String.valueOf(text), x, y);
	}
}
