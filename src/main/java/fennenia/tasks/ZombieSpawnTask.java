/*
 * Deals with a zombified spawn during a fight. When the context reports the spawn as active, the
 * task uses an inventory item and casts Crumble Undead on the spawn; otherwise it holds the
 * player's position. Two static tables are built at class load: numbers first, then strings. The
 * strings come from two cipher decrypts and one XOR decode, and all three decoders index numbers,
 * so the order matters. fightStep's return values come from comparing entries in numbers rather
 * than from literals.
 */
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
import net.runelite.api.NPC;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.magic.Magic;
import net.unethicalite.api.magic.SpellBook;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Killing zombified spawn", priority = 50)
public class ZombieSpawnTask extends BaseFenneniaTask {
    private static int[] numbers;
    private static String[] strings;
    static {
        initNumbers();
        initStrings();
    }

    private static void initNumbers() {
        int[] numbers = new int[5];
        int i = 0;
        numbers[i++] = (0x66 ^ 8 ^ (0x58 ^ 0x60)) & (129 + 24 - 8 + 94 ^ 157 + 180 - 304 + 152 ^ -" ".length());
        numbers[i++] = " ".length();
        numbers[i++] = ~0x590 & 0x15da;
        numbers[i++] = "  ".length();
        // numbers[4] is three, and it sets the string table's size to match the three slots that
        // initStrings fills.
        numbers[i] = "   ".length();
        ZombieSpawnTask.numbers = numbers;
    }

    private static void initStrings() {
        String[] strings = new String[numbers[4]];
        int i = 0;
        strings[i++] = decrypt("", "");
        strings[i++] = decrypt("", "");
        // The third string comes from the XOR decoder rather than the cipher. It is the fragment
        // that the fallback inventory search looks for in lower-cased item names.
        strings[i] = xorDecode("", "");
        ZombieSpawnTask.strings = strings;
    }

    @Override
    public boolean fightStep() {
        // Nothing is done unless the context reports the spawn as active; in that case the step
        // returns the numbers[0] comparison.
        boolean spawnActive = context.isZombifiedSpawnActive();
        if (!spawnActive) {
            return ZombieSpawnTask.numbers[0] != 0;
        }

        NPC npc = this.context.getZombifiedSpawn();
        // The step acts when the spawn exists and is alive, or when the local player is not
        // interacting with anything. Otherwise it drops to the movement line below.
        if ((isNonNull(npc) && !npc.isDead())
                || !ZombieSpawnTask.isNonNull(Players.getLocal().getInteracting())) {
            // The item with id numbers[2] is preferred and is used with the action at index
            // numbers[0]. If that item is absent, the step uses the second decoded action on the
            // first item whose lower-cased name contains the third decoded string.
            if (Inventory.contains(ZombieSpawnTask.numbers[2])) {
                Inventory.getFirst(ZombieSpawnTask.numbers[2])
                        .interact(ZombieSpawnTask.strings[ZombieSpawnTask.numbers[0]]);
            } else {
                Inventory.interact(item -> item.getName().toLowerCase()
                        .contains(ZombieSpawnTask.strings[ZombieSpawnTask.numbers[3]]), ZombieSpawnTask.strings[ZombieSpawnTask.numbers[1]]);
            }
            // The item is used even when the spawn NPC is null; the spell is cast only when there
            // is a target.
            if (ZombieSpawnTask.isNull(npc)) {
                return ZombieSpawnTask.numbers[1] != 0;
            }
            Magic.cast(SpellBook.Standard.CRUMBLE_UNDEAD, npc);
            return ZombieSpawnTask.numbers[1] != 0;
        }
        // This line is reached when the spawn is dead or absent while the player is interacting
        // with something. Setting the destination to the player's own tile keeps them where they
        // are.
        Movement.setDestination(Players.getLocal().getWorldLocation());
        return ZombieSpawnTask.numbers[0] != 0;
    }

    private static boolean isNonNull(final Object o) {
        return o != null;
    }

    @Inject
    protected ZombieSpawnTask(final Client client, final TaskContext taskContext,
            final SquireFenneniaConfig squireFenneniaConfig) {
        super(client, taskContext, squireFenneniaConfig);
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    // Base64-decodes the input and XORs it with the repeating key
    private static String xorDecode(final String s, final String s2) {
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s2.toCharArray();
        // j indexes the key and wraps by modulo, so a key shorter than the input repeats over it.
        int j = ZombieSpawnTask.numbers[0];
        // The input is Base64-decoded and read as UTF-8 first, so the XOR works on chars, not raw
        // bytes.
        final char[] charArray2 = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8).toCharArray();
        final int length = charArray2.length;
        int i = ZombieSpawnTask.numbers[0];
        while (isLess(i, length)) {
            final char c = charArray2[i];
            // For example, a key "xy" over three input chars pairs them with 'x', 'y', 'x' in
            // turn.
            sb.append((char) (c ^ charArray[j % charArray.length]));
            ++j;
            ++i;
        }
        return String.valueOf(sb);
    }

    private static boolean isLess(final int n, final int n2) {
        return n < n2;
    }

    // Base64-decodes the input and decrypts it with a key hashed from the given key
    private static String decrypt(final String s, final String s2) {
        try {
            final byte[] bytes = s2.getBytes(StandardCharsets.UTF_8);
            final MessageDigest instance = MessageDigest.getInstance("");
            final byte[] digest = instance.digest(bytes);
            // Here the whole digest becomes the key material, with no truncation.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(digest, "");
            final Cipher instance2 = Cipher.getInstance("");
            // numbers[3] is two, the value of Cipher.DECRYPT_MODE.
            instance2.init(ZombieSpawnTask.numbers[3], secretKeySpec);
            final byte[] doFinal = instance2.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)));
            return new String(doFinal, StandardCharsets.UTF_8);
        } catch (final Exception ex) {
            // On any failure the trace is printed and null is returned, which can leave a null in
            // the string table.
            ex.printStackTrace();
            return null;
        }
    }
}
