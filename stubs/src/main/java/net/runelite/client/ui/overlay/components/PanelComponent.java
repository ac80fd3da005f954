// Stand-in of the game client's PanelComponent: draws its children as lines of text inside its border.
package net.runelite.client.ui.overlay.components;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

public class PanelComponent
{
	private static final int LINE_HEIGHT = 16;
	private final List<LayoutableRenderableEntity> children = new ArrayList<>();
	private Rectangle border = new Rectangle();
	private Dimension preferredSize = new Dimension();

	public List<LayoutableRenderableEntity> getChildren()
	{
		return children;
	}

	public void setBorder(Rectangle border)
	{
		this.border = border;
	}

	public void setPreferredSize(Dimension preferredSize)
	{
		this.preferredSize = preferredSize;
	}

	public Dimension render(Graphics2D graphics)
	{
		int y = border.y;
		for (LayoutableRenderableEntity child : children)
		{
			y += LINE_HEIGHT;
			child.render(graphics, border.x, y);
		}
		// The width ignores the text, and the height adds 16 per line, while RuneLite measures
		// each child.
		return new Dimension(Math.max(preferredSize.width, border.x + border.width), y + border.height);
	}
}
