/*
 * Dodges during the fight as a task that the framework runs at priority 500. On each fight step it
 * collects the acid pool tiles and asks the context for the fire bomb. If the player stands on the
 * bomb's marked tile or in acid, it sets a walk destination to a nearby tile without acid and
 * paints the danger tiles red and the target tile green on the plug-in's overlay. Otherwise it
 * clears both tile sets and answers false, so the step isn't taken as handled.
 */
package gg.normetro.fennenia.tasks;

import fennenia.tasks.BaseFenneniaTask;
import fennenia.tasks.ProjectileData;
import fennenia.tasks.TaskContext;
import fennenia.tasks.TileConstants;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fennenia.SquireFenneniaConfig;

import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.movement.Movement;

/** Steps off the fire bomb's tile and out of acid pools. */
@TaskDesc(name = "Dodging", priority = 500, blocking = true)
public class CombatTask extends BaseFenneniaTask {
    /**
     * Tried in this order: east, west, north, south, then the four diagonals. The first tile
     * without acid is chosen.
     */
    private static final int[][] DIRECTIONS = {{1, 0}, {-1, 0}, {0, 1}, {0, -1}, {1, 1}, {1, -1}, {-1, 1}, {-1, -1}};

    @Inject
    protected CombatTask(Client client, TaskContext context, SquireFenneniaConfig config) {
        super(client, context, config);
    }

    @Override
    public boolean fightStep() {
        WorldPoint player = client.getLocalPlayer().getWorldLocation();
        Set<WorldPoint> acid = TileObjects.getAll(TileConstants.ACID_POOL_ID).stream()
                .map(TileObject::getWorldLocation).collect(Collectors.toSet());
        ProjectileData threat = context.getActiveThreat();
        WorldPoint destination = null;
        // The bomb is checked before the acid: standing on the bomb's marked tile moves
        // BOMB_DODGE_STEPS away, while acid alone moves one tile.
        if (threat != null && threat.getPosition().equals(player)) {
            destination = freeTile(player, TileConstants.BOMB_DODGE_STEPS, acid);
        } else if (acid.contains(player)) {
            destination = freeTile(player, 1, acid);
        }
        if (destination == null) {
            // Clears both tile sets so that markers from an earlier dodge aren't drawn once
            // nothing needs dodging.
            plugin.getOverlay().setRedTiles(Set.of());
            plugin.getOverlay().setGreenTiles(Set.of());
            return false;
        }

        Movement.setDestination(destination);
        context.setLastActionTick(client.getTickCount());
        // The red set copies the acid tiles and adds the bomb's marked tile, so the overlay shows
        // every tile that was avoided.
        Set<WorldPoint> red = new HashSet<>(acid);
        if (threat != null) {
            red.add(threat.getPosition());
        }
        plugin.getOverlay().setRedTiles(red);
        plugin.getOverlay().setGreenTiles(Set.of(destination));
        return true;
    }

    /** The first tile the given number of steps away, straight then diagonal, that holds no acid. */
    private static WorldPoint freeTile(WorldPoint from, int steps, Set<WorldPoint> acid) {
        for (int[] direction : DIRECTIONS) {
            // Scales the unit direction by steps, so a diagonal moves steps tiles on both axes;
            // with steps 2, direction (1, 1) gives dx 2 and dy 2. Only acid is checked.
            WorldPoint tile = from.dx(direction[0] * steps).dy(direction[1] * steps);
            if (!acid.contains(tile)) {
                return tile;
            }
        }
        // Returns null only when all eight candidates hold acid; fightStep then clears the overlay
        // and answers false.
        return null;
    }
}
