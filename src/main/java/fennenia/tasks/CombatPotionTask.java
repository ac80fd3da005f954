package fennenia.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fennenia.SquireFenneniaConfig;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.unethicalite.api.entities.Projectiles;
import net.unethicalite.api.game.Combat;

@TaskDesc(name = "Drinking Combat Potion", priority = 109)
public class CombatPotionTask extends BaseFenneniaTask
{

    private static int[] constants;

    static {
        initConstants();
    }

    private static boolean isNotNull(Object value) {
        return value != null;
    }

    @Override
    public boolean fightStep()
    {
        // wait until no projectile with this id is nearby
        int[] projectileIds = new int[constants[0]];
        projectileIds[constants[1]] = constants[2];
        if (isNotNull(Projectiles.getNearest(projectileIds))) {
            return constants[1] != 0;
        }
        this.context.setLastActionTick(this.client.getTickCount());
        return Combat.drinkBoostingPotion(constants[3]);
    }

    @Inject
    protected CombatPotionTask(Client client, TaskContext context, SquireFenneniaConfig config) {
        super(client, context, config);
    }

    private static void initConstants() {
        constants = new int[4];
        constants[0] = " ".length();
        constants[1] = (119 + 66 - 93 + 120 ^ 33 + 130 - 146 + 118)
                & (112 + 235 - 300 + 203 ^ 139 + 123 - 107 + 14 ^ -" ".length());
        constants[2] = ~0x4814 & 0x4ddd;
        constants[3] = 141 + 217 - 236 + 129 ^ 77 + 101 - 79 + 62;
    }
}
