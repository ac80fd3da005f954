/*
 * A base task with a shared gate for its subclasses. run refuses to act inside an instanced region
 * or while the plugin is active. Otherwise it calls the subclass's performStep only when some
 * loaded map region is one of the two region ids, and it returns that step's result.
 */
package fennenia.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.fennenia.SquireFenneniaConfig;
import gg.normetro.fennenia.SquireFenneniaPlugin;

import javax.inject.Inject;

import net.runelite.api.Client;

public abstract class FenneniaBaseTask extends Task {
    protected final SquireFenneniaConfig config;
    public static final int rellekkaSouthRegion = 10552;
    private static final int rellekkaRegion = 10553;
    /**
     * Field-injected, so it stays null until injection completes after construction.
     */
    @Inject
    private SquireFenneniaPlugin plugin;

    private final Client client;

    public abstract boolean performStep();

    protected FenneniaBaseTask(Client client, SquireFenneniaConfig config) {
        this.client = client;
        this.config = config;
    }

    public boolean run() {
        if (client.isInInstancedRegion()) {
            return false;
        }

        if (plugin.isActive()) {
            return false;
        }

        boolean inRellekka = false;
        for (int i : client.getMapRegions()) {
            if (i != rellekkaRegion && i != rellekkaSouthRegion) continue;
            inRellekka = true;
            break;
        }

        // Short-circuiting means performStep never runs outside those regions.
        return inRellekka && performStep();
    }

}
