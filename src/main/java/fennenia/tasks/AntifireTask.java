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
import net.unethicalite.api.entities.Projectiles;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Drinking Antifire Potion", priority = 110)
public class AntifireTask extends BaseFenneniaTask
{

    private static String[] strings;
    private static int[] constants;

    static {
        initConstants();
        initStrings();
    }

    private static boolean isNull(Object value) {
        return value == null;
    }

    private static boolean isLess(int left, int right) {
        return left < right;
    }

    @Inject
    protected AntifireTask(Client client, TaskContext context, SquireFenneniaConfig config) {
        super(client, context, config);
    }

    private static boolean isNotNull(Object value) {
        return value != null;
    }

    private static void initConstants() {
        constants = new int[5];
        constants[0] = " ".length() & (" ".length() ^ -" ".length());
        constants[1] = " ".length();
        constants[2] = -(~0xc8 & 0x1af9) & (~0x2004 & 0x3ffd);
        constants[3] = "  ".length();
        constants[4] = "   ".length();
    }

    @Override
    public boolean fightStep()
    {
        // only drink when neither antifire effect is active
        if (!Combat.isSuperAntifired() && !Combat.isAntifired()) {
            if (isNotNull(this.context.getActiveThreat())) {
                return constants[0] != 0;
            }
            // wait until no projectile with this id is nearby
            int[] projectileIds = new int[constants[1]];
            projectileIds[constants[0]] = constants[2];
            if (isNotNull(Projectiles.getNearest(projectileIds))) {
                return constants[0] != 0;
            }
            Item potion = Inventory.getFirst(item -> {
                int matches;
                if (item.getName().toLowerCase().contains(strings[constants[1]])) {
                    String[] actions = new String[constants[1]];
                    actions[constants[0]] = strings[constants[3]];
                    if (item.hasAction(actions)) {
                        matches = constants[1];
                        "".length();
                        if (null != null) {
                            return ((0x65 ^ 0x15 ^ (0x27 ^ 0x19)) & (0x7b ^ 0x2d ^ (0xa2 ^ 0xba) ^ -" ".length()) & 1)
                                    != 0;
                        }
                        return (matches & 1) != 0;
                    }
                }
                matches = constants[0];
                return (matches & 1) != 0;
            });
            if (isNull(potion)) {
                return constants[0] != 0;
            }
            potion.interact(strings[constants[0]]);
            this.context.setLastActionTick(this.client.getTickCount());
            return constants[1] != 0;
        }
        return constants[0] != 0;
    }

    // XOR-decodes a Base64 string with the characters of the key
    private static String xorDecode(String encoded, String key) {
        encoded = new String(Base64.getDecoder()
                .decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = constants[0];
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int i = constants[0];
        while (isLess(i, length)) {
            char current = chars[i];
            result.append((char) (current ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            keyIndex++;
            i++;
            "".length();
            if ("   ".length() < 0) {
                return null;
            }
        }
        return String.valueOf(result);
    }

    // decrypts a Base64 string with a key derived from the digest of the password
    private static String cipherDecode(String encoded, String password) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(password.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[3], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void initStrings() {
        strings = new String[constants[4]];
        strings[constants[0]] = cipherDecode("", "");
        strings[constants[1]] = xorDecode("", "");
        strings[constants[3]] = xorDecode("", "");
    }

}
