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
    private static String[] stringTable3;
    private static int[] intTable3;

    static {
        initInts3();
        initStrings5();
        quantityLimit = intTable3[4];
        targetAction = stringTable3[intTable3[5]];
        spellIndex = intTable3[6];
    }

    private static String decryptAes5(String cipherText, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intTable3[3], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isLessThan4(int i, int i1) {
        return i < i1;
    }

    @Override
    public boolean tryAttack() {
        NPC npc = this.context.getFennenia(intTable3[0] != 0);
        if (isNull13(npc)) return intTable3[1] != 0;
        String[] names = new String[intTable3[0]];
        names[intTable3[1]] = stringTable3[intTable3[1]];
        NPC corpse = NPCs.getNearest(names);
        if (isNotNull(corpse) && isZero16(corpse.isDead() ? 1 : 0)) {
            int[] ids = new int[intTable3[0]];
            ids[intTable3[1]] = intTable3[2];
            if (isNonZero15(Inventory.contains(ids) ? 1 : 0)) {
                int[] ids2 = new int[intTable3[0]];
                ids2[intTable3[1]] = intTable3[2];
                Item weapon = Inventory.getFirst(ids2);
                weapon.interact(stringTable3[intTable3[0]]);
            }
            Magic.cast(SpellBook.Standard.CRUMBLE_UNDEAD, corpse);
            return intTable3[1] != 0;
        }
        if (isNonZero15(this.context.isBusy() ? 1 : 0)) return intTable3[1] != 0;
        if (isZero16(Combat.isSpecEnabled() ? 1 : 0)) {
            Gear.swapTo(this.context.getSpecGear().getIds());
        }
        npc.interact(stringTable3[intTable3[3]]);
        return intTable3[1] != 0;
    }

    private static boolean isZero16(int i) {
        return i == 0;
    }

    @Inject
    protected AttackTask(Client client, TaskContext context, SquireFenneniaConfig config) {
        super(client, context, config);
    }

    private static String xorDecode2(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = intTable3[1];
        for (char c : encoded.toCharArray()) {
            sb.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(sb);
    }

    private static boolean isNonZero15(int i) {
        return i != 0;
    }

    private static boolean isNull13(Object o) {
        return o == null;
    }

    private static void initStrings5() {
        stringTable3 = new String[intTable3[7]];
        stringTable3[intTable3[1]] = xorDecode2("", "");
        stringTable3[intTable3[0]] = decryptAes5("", "");
        stringTable3[intTable3[3]] = xorDecode2("", "");
        stringTable3[intTable3[5]] = xorDecode2("", "");
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    private static void initInts3() {
        intTable3 = new int[8];
        intTable3[0] = " ".length();
        intTable3[1] = (0x9E ^ 0x97) & ~(0x1D ^ 0x14);
        intTable3[2] = ~0x2F34 & 0x3F7E;
        intTable3[3] = "  ".length();
        intTable3[4] = -(68 + 148 - " ".length() + 18) & (~0x203 & 0x7FEB);
        intTable3[5] = "   ".length();
        intTable3[6] = -(~0xE3C & 0x6E7E) & (~0xA2 & 0x7FFB);
        intTable3[7] = (0x12 ^ 0x46) ^ (0xF3 ^ 0xA3);
    }
}
