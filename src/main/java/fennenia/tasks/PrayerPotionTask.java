package fennenia.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fennenia.SquireFenneniaConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.Skill;
import net.unethicalite.api.entities.Projectiles;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Prayer pot", priority = 110)
public class PrayerPotionTask extends BaseFenneniaTask
{

    private static int[] constants;
    private static String[] strings;

    static {
        initConstants();
        initStrings();
    }

    private static boolean isGreater(int left, int right) {
        return left > right;
    }

    private static boolean isNotNull(Object value) {
        return value != null;
    }

    private static boolean isNull(Object value) {
        return value == null;
    }

    @Inject
    protected PrayerPotionTask(Client client, TaskContext context, SquireFenneniaConfig config) {
        super(client, context, config);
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

    private static void initConstants() {
        constants = new int[7];
        constants[0] = 56 + 11 - 4 + 71 ^ 83 + 22 - -16 + 25;
        constants[1] = (175 + 222 - 235 + 91 ^ 105 + 124 - 121 + 73) & (0xe ^ 0x50 ^ (0x36 ^ 0x20) ^ -" ".length());
        constants[2] = " ".length();
        constants[3] = -(~0xfe6 & 0x2ff7) & (~0x4a06 & 0x6fdf);
        constants[4] = "  ".length();
        constants[5] = "   ".length();
        constants[6] = 0xd ^ 5;
    }

    @Override
    public boolean fightStep()
    {
        final int prayer = this.client.getBoostedSkillLevel(Skill.PRAYER);
        if (isGreater(prayer, constants[0])) {
            return constants[1] != 0;
        }
        // wait until no projectile with this id is nearby
        int[] projectileIds = new int[constants[2]];
        projectileIds[constants[1]] = constants[3];
        if (isNotNull(Projectiles.getNearest(projectileIds))) {
            return constants[1] != 0;
        }
        final Item potion = Inventory.getFirst(item -> {
            int matches;
            if (!item.getName().toLowerCase().contains(strings[constants[2]])
                    || item.getName().toLowerCase().contains(strings[constants[4]])) {
                matches = constants[1];
            } else {
                matches = constants[2];
                "".length();
                if ("  ".length() <= ((0x15 ^ 1) & ~(0x15 ^ 1))) {
                    return ((0 ^ 0xd) & ~(0x61 ^ 0x6c) & 1) != 0;
                }
            }
            return (matches & 1) != 0;
        });
        if (isNull(potion)) {
            return constants[1] != 0;
        }
        potion.interact(strings[constants[1]]);
        this.context.setLastActionTick(this.client.getTickCount());
        return constants[2] != 0;
    }

    private static void initStrings() {
        strings = new String[constants[5]];
        strings[constants[1]] = cipherDecode("", "");
        strings[constants[2]] = desDecode("", "");
        strings[constants[4]] = desDecode("", "");
    }

    // decrypts a Base64 string with DES, keyed by the first bytes of the password's digest
    private static String desDecode(String encoded, String password) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(password.getBytes(StandardCharsets.UTF_8)), constants[6]),
                    "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[4], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
