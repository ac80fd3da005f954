/*
 * Draws, above the scene, the tile sets handed over through setGreenTiles and setRedTiles, plus
 * the player's current walk destination. render exits early when the plugin's debug-overlay check
 * says so or when outside an instanced region. Otherwise it outlines green tiles, then red tiles,
 * then the destination in cyan. The setters store the caller's set reference, so later changes to
 * those sets show on the next frame, and a null set is drawn as empty.
 */
package fennenia.tasks;

import com.google.inject.Inject;

import gg.normetro.fennenia.SquireFenneniaConfig;
import gg.normetro.fennenia.SquireFenneniaPlugin;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.util.Iterator;
import java.util.Set;

import net.runelite.api.Perspective;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayLayer;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.OverlayUtil;
import net.unethicalite.client.Static;

public class TileOverlay extends Overlay {
    private Set<WorldPoint> greenTiles;
    private Set<WorldPoint> redTiles;
    @Inject
    SquireFenneniaConfig config;
    private final SquireFenneniaPlugin plugin;

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    @Inject
    public TileOverlay(final SquireFenneniaConfig config, final SquireFenneniaPlugin plugin) {
        this.config = config;
        this.plugin = plugin;
        // ABOVE_SCENE with DYNAMIC position lets polygons be drawn at scene-projected canvas
        // coordinates rather than in a fixed box.
        this.setLayer(OverlayLayer.ABOVE_SCENE);
        this.setPosition(OverlayPosition.DYNAMIC);
    }

    /**
     * Passing null clears the red tiles, since render treats null as an empty set.
     */
    public void setRedTiles(final Set<WorldPoint> redTiles) {
        this.redTiles = redTiles;
    }

    public void setGreenTiles(final Set<WorldPoint> greenTiles) {
        this.greenTiles = greenTiles;
    }

    public Dimension render(final Graphics2D graphics) {
        if (this.plugin.debugOverlaysDisabled()) {
            return null;
        }
        if (!Static.getClient().isInInstancedRegion()) {
            return null;
        }
        // Red is drawn after green, so a tile in both sets ends up with its red outline on top.
        this.drawTiles((this.greenTiles == null) ? Set.of() : this.greenTiles, graphics, Color.GREEN);
        this.drawTiles((this.redTiles == null) ? Set.of() : this.redTiles, graphics, Color.RED);
        this.drawDestination(graphics, Color.CYAN);
        // Returns null because the overlay has no fixed size and paints straight into the scene.
        return null;
    }

    public void drawDestination(final Graphics2D graphics, final Color c) {
        // Null when the player has no pending walk target, and then nothing is drawn.
        final LocalPoint localDestinationLocation = Static.getClient().getLocalDestinationLocation();
        if (isNotNull(localDestinationLocation)) {
            final Polygon canvasTilePoly = Perspective.getCanvasTilePoly(Static.getClient(), localDestinationLocation);
            if (isNotNull(canvasTilePoly)) {
                // Fills and outlines in the same colour with a 1-pixel stroke.
                OverlayUtil.renderPolygon(graphics, canvasTilePoly, c, c, new BasicStroke(1.0f));
            }
        }
    }

    public void drawTiles(final Set<WorldPoint> set, final Graphics2D graphics, final Color color) {
        final Iterator<WorldPoint> iterator = set.iterator();
        while (iterator.hasNext()) {
            // A world point outside the loaded scene yields a null LocalPoint.
            final LocalPoint fromWorld = LocalPoint.fromWorld(Static.getClient(), iterator.next());
            // Such tiles are skipped and the loop goes on to the next one.
            if (isNull(fromWorld)) {
                "".length();
                if (" ".length() >= (76 + 63 - 134 + 111 ^ 6 + 8 - 8 + 139)) {
                    return;
                }
                continue;
            }
            else {
                final Polygon canvasTilePoly = Perspective.getCanvasTilePoly(Static.getClient(), fromWorld);
                // The tile polygon can be null when the tile does not project onto the canvas, so
                // it is checked before drawing.
                if (isNotNull(canvasTilePoly)) {
                    OverlayUtil.renderPolygon(graphics, canvasTilePoly, color);
                }
            }
        }
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }
}
