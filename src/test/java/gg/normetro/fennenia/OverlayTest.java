package gg.normetro.fennenia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fennenia.tasks.TileOverlay;
import gg.normetro.fennenia.ui.FenneniaInfoBox;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.Set;

import net.runelite.api.coords.LocalPoint;
import net.runelite.client.ui.overlay.OverlayManager;
import org.junit.jupiter.api.Test;

class OverlayTest extends HostTest
{
	private final BufferedImage canvas = new BufferedImage(512, 512, BufferedImage.TYPE_INT_RGB);

	private Color drawnAt(int x, int y)
	{
		return new Color(canvas.getRGB(x, y));
	}

	private boolean blank()
	{
		for (int x = 0; x < canvas.getWidth(); x++)
		{
			for (int y = 0; y < canvas.getHeight(); y++)
			{
				if (canvas.getRGB(x, y) != Color.BLACK.getRGB())
				{
					return false;
				}
			}
		}
		return true;
	}

	@Test
	void tileOverlayDrawsRedGreenAndDestinationTilesOnlyInTheInstanceWithDebugOverlaysOn()
	{
		fight();
		TileOverlay overlay = plugin.getOverlay();
		overlay.setRedTiles(Set.of(ARENA.dx(1)));
		overlay.setGreenTiles(Set.of(ARENA.dx(-1)));
		client.destination = LocalPoint.fromWorld(client, ARENA.dy(1));

		Graphics2D graphics = canvas.createGraphics();
		overlay.render(graphics);

		// 32 pixels a tile, the player's tile centred on (256, 256), north up
		Color red = drawnAt(256 + 32, 256);
		Color green = drawnAt(256 - 32, 256);
		assertTrue(red.getRed() > 0 && red.getGreen() == 0 && red.getBlue() == 0, red.toString());
		assertTrue(green.getGreen() > 0 && green.getRed() == 0 && green.getBlue() == 0, green.toString());
		assertEquals(Color.CYAN, drawnAt(256, 256 - 32));
		assertEquals(Color.BLACK, drawnAt(256, 256));

		graphics.clearRect(0, 0, 512, 512);
		plugin.setDebugOverlaysDisabled(true);
		overlay.render(graphics);
		assertTrue(blank());

		plugin.setDebugOverlaysDisabled(false);
		client.instanced = false;
		overlay.render(graphics);
		assertTrue(blank());
	}

	@Test
	void infoBoxDrawsNothingWhilePaintingIsOff()
	{
		FenneniaInfoBox infoBox = (FenneniaInfoBox) plugin.getInjector().getInstance(OverlayManager.class).getOverlays().stream()
			.filter(FenneniaInfoBox.class::isInstance).findFirst().orElseThrow();
		plugin.setPaintDisabled(true);

		assertNull(infoBox.render(canvas.createGraphics()));
		assertTrue(blank());
	}
}
