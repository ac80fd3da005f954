package fennenia.tasks;

import com.google.inject.Inject;
import com.openosrs.client.game.WorldLocation;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fennenia.SquireFenneniaConfig;
import gg.normetro.fennenia.SquireFenneniaPlugin;

import net.runelite.api.Client;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;

@TaskDesc(
        name = "Banking",
        priority = 80,
        blocking = true
)
public abstract class BankingTask extends Task {
    protected final SquireFenneniaPlugin plugin;
    protected final SquireFenneniaConfig config;
    protected final Client client;
    @Inject
    protected PlayerRegion regionHelper;

    private static void initConstants() {
        constants = new int[4];
        constants[0] = (0xAF ^ 0x87) & ~(0x2F ^ 0x7);
        constants[1] = -(~8810 & 29307) & (~64 & 29311);
        constants[2] = " ".length();
        constants[3] = -" ".length();
    }

    protected boolean isInBankRegion() {
        if (!client.isInInstancedRegion()) {
            return constants[0] != 0;
        }

        for (int i : client.getMapRegions()) {
            if (i == constants[1]) {
                return constants[2] != 0;
            }
        }
        return constants[0] != 0;
    }

    public int getDefaultValue() {
        return constants[3];
    }

    @Override
    public boolean run() {
        if (isNearBank()) {
            plugin.setActive(getBankLoadout().needsToBank());
        }
        if (!plugin.isActive()) {
            return constants[0] != 0;
        }
        return bankStep();
    }

    public abstract boolean bankStep();

    protected boolean isNearBank() {
        return config.bankLocation().getRegionIds().stream().anyMatch(regionId -> regionHelper.isPlayerInRegion(regionId));
    }

    protected boolean isAtFeroxEnclave() {
        return WorldLocation.FEROX_ENCLAVE.getWorldArea().contains(client.getLocalPlayer().getWorldLocation());
    }

    protected BankLoadout getBankLoadout() {
        return config.bankLoadout().selected(BankLoadout.class);
    }

    static {
        initConstants();
    }

    private static int[] constants;

    protected BankingTask(SquireFenneniaPlugin plugin, SquireFenneniaConfig config, Client client) {
        this.plugin = plugin;
        this.config = config;
        this.client = client;
    }
}
