package fennenia.tasks;

import java.util.Comparator;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.runelite.api.Client;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.coords.RegionPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.client.Static;

@Singleton
public class PlayerRegion {
    @Inject
    private Client client;

    public int getPlayerRegionId() {
        int playerRegionID = client.getLocalPlayer().getWorldLocation().getRegionID(); // gets region of the player normally
        boolean playerInInstance = client.isInInstancedRegion(); // sees if player is in an instance
        if (playerInInstance) {
            LocalPoint playerLocation = client.getLocalPlayer().getLocalLocation();
            WorldPoint playerWorldPosition = WorldPoint.fromLocalInstance(client, playerLocation);
            playerRegionID = playerWorldPosition.getRegionID();
        }

        return playerRegionID;
    }

    public boolean isMapRegionLoaded(int regionId) {
        for (int region : client.getMapRegions()) {
            if (region == regionId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Finds the nearest known WorldPoint which exists locally for the given RegionPoint.
     *
     * A RegionPoint can map to several local points; the nearest one on the client's current plane is picked.
     */
    public WorldPoint findNearestWorldPoint(RegionPoint target) {
        Client client = Static.getClient();
        return WorldPoint.toLocalInstance(client, target.toWorld()).stream().filter((p) -> {
            return p.getPlane() == client.getPlane();
        }).min(Comparator.comparingInt((p) -> {
            return p.distanceTo(Players.getLocal());
        })).orElse(null);
    }

    public boolean isPlayerInRegion(int regionID) {
        // Check the player's region
        return getPlayerRegionId() == regionID;
    }
}
