package fennenia.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fennenia.SquireFenneniaConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.Skill;
import net.unethicalite.api.entities.Projectiles;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Eat", priority = 110)
public class EatTask extends BaseFenneniaTask
{

    private static String[] strings;
    private static int[] constants;

    static {
        initConstants();
        initStrings();
    }

    private static boolean isLess(int left, int right) {
        return left < right;
    }

    // decrypts a Base64 string with a key derived from the digest of the password
    private static String cipherDecode(String encoded, String password) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(password.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[4], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void initStrings() {
        strings = new String[constants[4]];
        strings[constants[1]] = cipherDecode("", "");
        strings[constants[0]] = cipherDecode("", "");
    }

    private static boolean isNotNull(Object value) {
        return value != null;
    }

    private static void initConstants() {
        constants = new int[5];
        constants[0] = " ".length();
        constants[1] = (0xf2 ^ 0xb3) & ~(0x2b ^ 0x6a);
        constants[2] = "   ".length();
        constants[3] = ~0xa00 & 0xfc9;
        constants[4] = "  ".length();
    }

    private static boolean isNull(Object value) {
        return value == null;
    }

    @Override
    public boolean fightStep()
    {
        if (isNull(this.context.getFennenia(constants[0] != 0))) {
            return constants[1] != 0;
        }
        if (isLess(Math.abs(this.client.getTickCount() - this.context.getLastEatTick()), constants[2])) {
            return constants[1] != 0;
        }
        // wait until no projectile with this id is nearby
        int[] projectileIds = new int[constants[0]];
        projectileIds[constants[1]] = constants[3];
        if (isNotNull(Projectiles.getNearest(projectileIds))) {
            return constants[1] != 0;
        }
        Item food = Inventory.getFirst(item -> {
            String eatAction = strings[constants[0]];
            return item.hasAction(action -> eatAction.equals(action));
        });
        if (isNull(food)) {
            return constants[1] != 0;
        }
        if (isNotNull(this.context.getActiveThreat())) {
            return constants[1] != 0;
        }
        int hitpoints = Skills.getLevel(Skill.HITPOINTS);
        int eatAtHP = this.config.eatAtHP();
        int missingHealth = hitpoints - eatAtHP;
        // raise the threshold by half of the gap to the maximum level
        if (this.context.shouldEatEarly()) {
            eatAtHP += missingHealth / constants[4];
        }
        if (isAtMost(Combat.getCurrentHealth(), eatAtHP)) {
            food.interact(strings[constants[1]]);
            this.context.setLastActionTick(this.client.getTickCount());
            this.context.setLastEatTick(this.client.getTickCount());
            return constants[0] != 0;
        }
        return constants[1] != 0;
    }

    @Inject
    protected EatTask(Client client, TaskContext context, SquireFenneniaConfig config) {
        super(client, context, config);
    }

    private static boolean isAtMost(int left, int right) {
        return left <= right;
    }

}
