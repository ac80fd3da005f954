/*
 * Provides the shared base for the fight tasks. run lets a step proceed only when the player is in
 * an instanced region whose map regions include one fixed id, and then passes the subclass's
 * fightStep result through as its own. Subclasses get the client, config and shared TaskContext
 * through the constructor, the plugin, item finder and chat listener through field injection, and
 * helpers that count matching inventory and ground items. As in its subclasses, constants come
 * from two static tables that the static block fills, ints first.
 */
package fennenia.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.fennenia.SquireFenneniaConfig;
import gg.normetro.fennenia.SquireFenneniaPlugin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.ItemComposition;
import net.runelite.api.TileItem;
import net.unethicalite.api.entities.TileItems;
import net.unethicalite.api.items.Inventory;

public abstract class BaseFenneniaTask extends Task {
    private static final int fightRegionId;
    protected final Client client;
    protected final SquireFenneniaConfig config;
    protected final TaskContext context;
    /**
     * Field injection fills these after the constructor returns, so they cannot be used inside the
     * constructor.
     */
    @Inject
    protected SquireFenneniaPlugin plugin;
    @Inject
    protected ItemFinder itemFinder;
    @Inject
    protected FenneniaChatListener chatListener;
    private static int[] intTable;
    private static String[] stringTable;

    static {
        initInts();
        initStrings();
        fightRegionId = intTable[1];
    }

    private static String xorDecode(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = intTable[0];
        for (char c : encoded.toCharArray()) {
            sb.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(sb);
    }

    private static void initStrings() {
        stringTable = new String[intTable[3]];
        stringTable[intTable[0]] = decryptAes("", "");
        stringTable[intTable[2]] = xorDecode("", "");
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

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

    @Override
    public boolean run() {
        // Outside an instance the region scan is skipped entirely.
        if (!this.client.isInInstancedRegion()) return intTable[0] != 0;
        boolean inFightRegion = intTable[0] != 0;
        // Stops at the first map region equal to the fight-region entry; one match is enough.
        for (int i : this.client.getMapRegions()) {
            if (isEqual(i, intTable[1])) {
                inFightRegion = intTable[2] != 0;
                break;
            }
        }
        // The && short-circuits, so fightStep is never called outside the fight region; only a
        // matched region plus a true step yields intTable[2]'s flag, and every other path yields
        // intTable[0]'s.
        return (inFightRegion && this.fightStep()) ? (intTable[2] != 0) : (intTable[0] != 0);
    }

    @Inject
    protected BaseFenneniaTask(Client client, TaskContext context, SquireFenneniaConfig config) {
        this.client = client;
        this.config = config;
        this.context = context;
    }

    /**
     * Adds held items offering the table's action to ground items passing isPickupItem, and
     * returns true when that sum is not below config.multiple(); for example, 2 held plus 1 on the
     * ground against multiple 3 gives 3, which is not less than 3, so the result is true.
     */
    protected boolean hasRoomForLoot() {
        return !isLessThan(Inventory.getCount(item -> {
            // A new action array is built for each inventory item the predicate checks.
            String[] actions = new String[intTable[2]];
            actions[intTable[0]] = stringTable[intTable[2]];
            return item.hasAction(actions);
        }) + TileItems.getAll(this::isPickupItem).size(), this.config.multiple());
    }

    private static void initInts() {
        intTable = new int[4];
        intTable[0] = ((177 + 116 - 107 + 10) ^ (27 + 147 - 103 + 78)) & ((0x96 ^ 0xAE) ^ (0x20 ^ 0x49) ^ -" ".length());
        intTable[1] = -(~0x234E & 0x37CF) & (~0x840 & 0x3FFF);
        intTable[2] = " ".length();
        intTable[3] = "  ".length();
    }

    /**
     * Looks up the item's definition by id and scans its inventory actions for the table string; a
     * missing definition or action list takes the no-match result instead of throwing.
     */
    public boolean isPickupItem(TileItem item) {
        ItemComposition itemComposition = this.client.getItemComposition(item.getId());
        if (isNull(itemComposition)) return intTable[0] != 0;
        if (isNull(itemComposition.getInventoryActions())) return intTable[0] != 0;
        for (String action : itemComposition.getInventoryActions()) {
            if (stringTable[intTable[0]].equals(action)) return intTable[2] != 0;
        }
        return intTable[0] != 0;
    }

    public abstract boolean fightStep();

    private static boolean isEqual(int i, int i1) {
        return i == i1;
    }

    private static boolean isLessThan(int i, int i1) {
        return i < i1;
    }
}
