/*
 * Renders the plug-in's tile overlay and info box onto black frames. It checks colours at pixels
 * worked out from render's mapping of 32 pixels per tile, with the player at (256, 256) and north
 * up. The tile test then shows that turning the debug overlays off, or leaving the instance,
 * blanks the frame. The info box test shows that painting off draws nothing and returns null.
 */
package gg.normetro.fennenia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fennenia.tasks.TileOverlay;
import gg.normetro.fennenia.ui.FenneniaInfoBox;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.Set;

import net.runelite.api.coords.LocalPoint;
import net.runelite.client.ui.overlay.OverlayManager;
import org.junit.jupiter.api.Test;

class OverlayTest extends HostTest
{
	@Test
	void tileOverlayDrawsRedGreenAndDestinationTilesOnlyInTheInstanceWithDebugOverlaysOn()
	{
		fight();
		TileOverlay overlay = plugin.getOverlay();
		// ARENA.dx(12) lies 12 * 32 = 384 pixels right of centre, beyond the frame's 256-pixel
		// half-width, so it doesn't appear.
		overlay.setRedTiles(Set.of(ARENA.dx(1), ARENA.dx(12)));
		overlay.setGreenTiles(Set.of(ARENA.dx(-1)));
		client.destination = LocalPoint.fromWorld(client, ARENA.dy(1));

		BufferedImage frame = render(overlay);
		// One tile east is 32 pixels right of the player, and one tile west is 32 pixels left.
		Color red = new Color(frame.getRGB(256 + 32, 256));
		Color green = new Color(frame.getRGB(256 - 32, 256));
		assertTrue(red.getRed() > 0 && red.getGreen() == 0 && red.getBlue() == 0, red.toString());
		assertTrue(green.getGreen() > 0 && green.getRed() == 0 && green.getBlue() == 0, green.toString());
		// The destination one tile north is 32 pixels up, since north is up, and it is drawn in
		// cyan.
		assertEquals(Color.CYAN.getRGB(), frame.getRGB(256, 256 - 32));
		// The player's own tile has no marking, so it stays black.
		assertEquals(Color.BLACK.getRGB(), frame.getRGB(256, 256));

		plugin.setDebugOverlaysDisabled(true);
		assertTrue(blank(render(overlay)));

		plugin.setDebugOverlaysDisabled(false);
		// Debug overlays are back on but the player is outside the instance, and the frame is
		// still blank; both conditions are needed for anything to be drawn.
		client.instanced = false;
		assertTrue(blank(render(overlay)));
	}

	@Test
	void infoBoxDrawsNothingWhilePaintingIsOff()
	{
		FenneniaInfoBox infoBox = (FenneniaInfoBox) plugin.getInjector().getInstance(OverlayManager.class).getOverlays().stream()
			.filter(FenneniaInfoBox.class::isInstance).findFirst().orElseThrow();
		plugin.setPaintDisabled(true);

		BufferedImage frame = new BufferedImage(512, 512, BufferedImage.TYPE_INT_RGB);
		assertNull(infoBox.render(frame.createGraphics()));
		assertTrue(blank(frame));
	}
}
