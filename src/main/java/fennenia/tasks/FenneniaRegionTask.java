/*
 * Gates a subclass step on location. run returns false when the client is in an instanced region
 * or the plugin reports itself active. Otherwise it calls performStep only if one of the client's
 * loaded map regions matches a fixed region id. The constants array must be filled by the static
 * initializer before targetRegion is read. Subclasses supply performStep and get client and config
 * through the protected constructor, while plugin is field-injected.
 */
package fennenia.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.fennenia.SquireFenneniaConfig;
import gg.normetro.fennenia.SquireFenneniaPlugin;

import javax.inject.Inject;

import net.runelite.api.Client;

public abstract class FenneniaRegionTask extends Task {
    protected final SquireFenneniaConfig config;
    @Inject
    private SquireFenneniaPlugin plugin;
    private final Client client;
    private static final int targetRegion;
    private static int[] constants;

    private static boolean isTrue(final int comparison) {
        return comparison != 0;
    }

    private static boolean isEqual(final int compare, final int n) {
        return compare == n;
    }

    public abstract boolean performStep();

    private static boolean isLess(final int compare, final int n) {
        return compare < n;
    }

    @Override
    public boolean run() {
        if (this.client.isInInstancedRegion()) {
            // constants[0] is 0, so this returns false.
            return constants[0] != 0;
        }
        if (this.plugin.isActive()) {
            return constants[0] != 0;
        }
        // Starts at 0 (false) and becomes 1 on the first matching region. With no match, &&
        // short-circuits and performStep is never called.
        int inTargetRegion = constants[0];
        for (final int region : this.client.getMapRegions()) {
            if (isEqual(region, FenneniaRegionTask.targetRegion)) {
                inTargetRegion = constants[2];
                break;
            }
        }
        final int result = (isTrue(inTargetRegion) && this.performStep()) ? constants[2] : constants[0];
        // result is always 0 or 1, so its low bit gives the boolean.
        return (result & 1) != 0x0;
    }

    // [0] false, [1] map region id, [2] true
    private static void initConstants() {
        (FenneniaRegionTask.constants = new int[3])[0] = 0;
        FenneniaRegionTask.constants[1] = 9023;
        FenneniaRegionTask.constants[2] = 1;
    }

    protected FenneniaRegionTask(final Client client, final SquireFenneniaConfig config) {
        this.client = client;
        this.config = config;
    }

    static {
        // Must run before targetRegion is assigned, or constants would still be null and class
        // initialization would fail.
        initConstants();
        targetRegion = FenneniaRegionTask.constants[1];
    }
}
