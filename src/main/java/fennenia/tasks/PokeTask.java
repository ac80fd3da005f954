/*
 * Makes the local player interact with the NPC the task context supplies, using an action name
 * kept in a static string table that is decoded once when the class loads. The static block fills
 * the numeric table first and then the string table, because the string table's size and slot, and
 * the key length and cipher mode used by decrypt, are all read from numbers. fightStep stands down
 * when there is no target, when there is no room for loot, or while the player is moving.
 */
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
import net.runelite.api.NPC;
import net.unethicalite.api.entities.Players;

@TaskDesc(name = "Poke", priority = 250, blocking = true)
public class PokeTask extends BaseFenneniaTask {
    private static String[] strings;
    private static int[] numbers;
    static {
        initNumbers();
        initStrings();
    }

    private static void initNumbers() {
        final int[] numbers = new int[4];
        int i = 0;
        numbers[i++] = (111 + 2 - -110 + 1 ^ 10 + 71 - -16 + 33) & (0x60 ^ 0x47 ^ (0x35 ^ 0x70) ^ -" ".length());
        // numbers[1] is one, the length of a one-space string; it sets the string table's size and
        // is the entry fightStep compares when it does interact.
        numbers[i++] = " ".length();
        numbers[i++] = 0x17 ^ 0x1f;
        // numbers[3] is two, which is the value of Cipher.DECRYPT_MODE when it is passed to init.
        numbers[i] = "  ".length();
        PokeTask.numbers = numbers;
    }

    private static void initStrings() {
        final String[] strings = new String[PokeTask.numbers[1]];
        PokeTask.strings = strings;
        PokeTask.strings[PokeTask.numbers[0]] = decrypt("", "");
    }

    @Override
    public boolean fightStep() {
        NPC toAttack = context.getFennenia(false);

        if (isNull(toAttack))
            return PokeTask.numbers[0] != 0;

        // With no room for loot, the plugin is set active and the step returns without attacking.
        if (!this.hasRoomForLoot()) {
            plugin.setActive(true);
            return PokeTask.numbers[0] != 0;
        }

        // While the local player is still walking, no new interaction is sent.
        if (Players.getLocal().isMoving())
            return PokeTask.numbers[0] != 0;

        // Sends the decoded action name to the NPC, then returns the numbers[1] comparison, which
        // differs from the early exits above.
        toAttack.interact(PokeTask.strings[PokeTask.numbers[0]]);
        return PokeTask.numbers[1] != 0;
    }

    @Inject
    protected PokeTask(final Client client, final TaskContext taskContext,
            final SquireFenneniaConfig squireFenneniaConfig) {
        super(client, taskContext, squireFenneniaConfig);
    }

    // Base64-decodes the input and decrypts it with DES, keyed by a hash of the given key
    private static String decrypt(final String s, final String s2) {
        try {
            final byte[] bytes = s2.getBytes(StandardCharsets.UTF_8);
            final MessageDigest instance = MessageDigest.getInstance("");
            final byte[] digest = instance.digest(bytes);
            // Arrays.copyOf cuts or zero-pads the digest to numbers[2] bytes to form the DES key.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(digest, PokeTask.numbers[2]), "DES");
            final Cipher instance2 = Cipher.getInstance("DES");
            instance2.init(PokeTask.numbers[3], secretKeySpec);
            final byte[] doFinal = instance2.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)));
            return new String(doFinal, StandardCharsets.UTF_8);
        } catch (final Exception ex) {
            // Any failure, such as an unknown algorithm, a bad key, bad padding or bad Base64, is
            // printed and returns null, so a string table slot may end up null.
            ex.printStackTrace();
            return null;
        }
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }
}
