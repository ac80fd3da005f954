/*
 * Runs a fight step that either attacks a nearby named spawn with an item action and a Crumble
 * Undead cast, or swaps to special-attack gear and interacts with the main NPC from the shared
 * TaskContext. Its literal ints and strings sit in two static tables that the static block fills
 * once, and every branch reads its return values and lookup keys from them. The base class's run
 * decides when fightStep is called.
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
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.game.Gear;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.magic.Magic;
import net.unethicalite.api.magic.SpellBook;

@TaskDesc(
    name = "Attack",
    priority = 10,
    register = true
)
public class AttackTask extends BaseFenneniaTask {
    private static final int quantityLimit;
    private static final String targetAction;
    private static final int spellIndex;
    private static String[] stringTable;
    private static int[] intTable;

    static {
        // initInts must run first, because initStrings sizes its array from intTable and both
        // decoders read their start index or cipher mode from it; with the calls swapped, intTable
        // would still be null.
        initInts();
        initStrings();
        quantityLimit = intTable[4];
        targetAction = stringTable[intTable[5]];
        spellIndex = intTable[6];
    }

    /**
     * Derives the key by hashing the UTF-8 key text, Base64-decodes the input, decrypts it and
     * returns the result as UTF-8 text; any exception is printed and becomes null, which is then
     * stored in stringTable.
     */
    private static String decryptAes(String cipherText, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intTable[3], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isLessThan(int i, int i1) {
        return i < i1;
    }

    @Override
    public boolean fightStep() {
        // With no main NPC the step ends at once, before any spawn check.
        NPC npc = this.context.getFennenia(intTable[0] != 0);
        if (isNull(npc)) return intTable[1] != 0;
        String[] names = new String[intTable[0]];
        names[intTable[1]] = stringTable[intTable[1]];
        // A live spawn found by name takes priority over the main NPC for this step.
        NPC spawn = NPCs.getNearest(names);
        if (isNotNull(spawn) && !spawn.isDead()) {
            int[] ids = new int[intTable[0]];
            ids[intTable[1]] = intTable[2];
            // The item is used only when the inventory holds the id, but the spell is cast either
            // way.
            if (Inventory.contains(ids)) {
                Item weapon = Inventory.getFirst(ids);
                weapon.interact(stringTable[intTable[0]]);
            }
            Magic.cast(SpellBook.Standard.CRUMBLE_UNDEAD, spawn);
            return intTable[1] != 0;
        }
        // While the context reports busy, nothing is swapped or clicked, so an ongoing attack is
        // not reissued.
        if (this.context.isBusy()) return intTable[1] != 0;
        // Gear from the context is put on only while the special attack is not switched on.
        if (!Combat.isSpecEnabled()) {
            Gear.swapTo(this.context.getSpecGear().getIds());
        }
        npc.interact(stringTable[intTable[3]]);
        return intTable[1] != 0;
    }

    @Inject
    protected AttackTask(Client client, TaskContext context, SquireFenneniaConfig config) {
        super(client, context, config);
    }

    /**
     * Base64-decodes the text, then XORs each character with the key character at the running
     * index modulo the key length, so a key shorter than the text repeats from its start.
     */
    private static String xorDecode(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = intTable[1];
        for (char c : encoded.toCharArray()) {
            sb.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(sb);
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    private static void initStrings() {
        stringTable = new String[intTable[7]];
        stringTable[intTable[1]] = xorDecode("", "");
        stringTable[intTable[0]] = decryptAes("", "");
        stringTable[intTable[3]] = xorDecode("", "");
        stringTable[intTable[5]] = xorDecode("", "");
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    /**
     * Fills the table that every other member indexes; each entry comes from a constant
     * expression, so the values stay fixed for the life of the class.
     */
    private static void initInts() {
        intTable = new int[8];
        intTable[0] = " ".length();
        intTable[1] = (0x9E ^ 0x97) & ~(0x1D ^ 0x14);
        intTable[2] = ~0x2F34 & 0x3F7E;
        intTable[3] = "  ".length();
        intTable[4] = -(68 + 148 - " ".length() + 18) & (~0x203 & 0x7FEB);
        intTable[5] = "   ".length();
        intTable[6] = -(~0xE3C & 0x6E7E) & (~0xA2 & 0x7FFB);
        intTable[7] = (0x12 ^ 0x46) ^ (0xF3 ^ 0xA3);
    }
}
