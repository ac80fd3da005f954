/*
 * A blocking task that does nothing once the plugin reports it is finished, walks toward a fixed
 * world point while no matching NPC is near, and otherwise interacts with the nearest such NPC.
 * The NPC name and the interaction option come from a static strings table. The static initializer
 * fills that table at class load, after the integer constants table it indexes into, and builds
 * the walk target from those constants last.
 */
package fennenia.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fennenia.SquireFenneniaConfig;
import gg.normetro.fennenia.SquireFenneniaPlugin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Boarding boat", priority = 105, blocking = true)
public class BoatBoardingTask extends FenneniaBaseTask {
    /**
     * Set once in the static block, with constants[2] and constants[3] as x and y and constants[0]
     * as the plane.
     */
    private static final WorldPoint boatPoint;
    private final SquireFenneniaPlugin fenneniaPlugin;

    @Inject
    protected BoatBoardingTask(Client client, SquireFenneniaConfig config,
                               SquireFenneniaPlugin fenneniaPlugin) {
        super(client, config);
        this.fenneniaPlugin = fenneniaPlugin;
    }

    @Override
    public boolean performStep() {
        // Returning false reports that no step was taken, and FenneniaBaseTask.run passes that
        // result straight through.
        if (fenneniaPlugin.isFinished())
            return false;
        NPC boat = NPCs.getNearest(strings[0]);
        if (isNull(boat)) { // no boat nearby, walk towards it
            Movement.walkTo(boatPoint);
            // True is returned even though the NPC was not reached, so the walk repeats on each
            // call until the NPC appears nearby.
            return true;
        }

        boat.interact(strings[1]); // interact with the boat
        return true;
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    private static int[] constants;
    private static String[] strings;

    static {
        // The order is required: initStrings and the boatPoint constructor both read constants, so
        // constants must be filled first.
        initConstants();
        initStrings();
        boatPoint = new WorldPoint(constants[2], constants[3], constants[0]);
    }

    private static void initStrings() {
        // The array is sized by constants[4], and its two slots hold the NPC name and the option
        // that performStep reads.
        strings = new String[constants[4]];
        strings[constants[0]] = xorDecode("", "");
        strings[constants[1]] = desDecrypt("", "");
    }

    private static void initConstants() {
        constants = new int[6];
        // These entries come from string lengths rather than literals, and they serve as array
        // indexes, the plane, the array size and the cipher mode.
        constants[0] = "".length();
        constants[1] = " ".length();
        constants[2] = 2640;
        constants[3] = 3694;
        constants[4] = "  ".length();
        // This is the DES key length in bytes; desDecrypt truncates the digest to it.
        constants[5] = 8;
    }

    private static boolean isLess(int a, int b) {
        return a < b;
    }

    /**
     * The input is Base64-decoded as UTF-8, then each char is XORed with the key char at its
     * position modulo the key length, so a short key repeats; with a 3-char key, char 4 uses key
     * char 1.
     */
    private static String xorDecode(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = constants[0];
        char[] chars = encoded.toCharArray();
        int index = 0, length = chars.length;
        while (isLess(index, length)) {
            char current = chars[index];
            result.append((char) (current ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
            index++;
        }
        return String.valueOf(result);
    }

    /**
     * The key is hashed and cut to 8 bytes to form the DES key, then the Base64 input is
     * decrypted; on any exception the stack trace is printed and null is returned.
     */
    private static String desDecrypt(String encrypted, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(
                    MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),
                    constants[5]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[4], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
