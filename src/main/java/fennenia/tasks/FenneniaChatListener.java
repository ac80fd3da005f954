/*
 * Holds only the injected client and answers the local player's current world tile; it defines no
 * event handlers of its own, though the plug-in registers it on the event bus.
 */
package fennenia.tasks;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.runelite.api.Client;
import net.runelite.api.coords.WorldPoint;

@Singleton
public class FenneniaChatListener {
    private final Client client;

    @Inject
    public FenneniaChatListener(Client client) {
        this.client = client;
    }

    public WorldPoint getPlayerLocation() {
        return client.getLocalPlayer().getWorldLocation();
    }
}
