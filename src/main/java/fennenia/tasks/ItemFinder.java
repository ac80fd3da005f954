package fennenia.tasks;

import com.google.gson.Gson;

import gg.normetro.client.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;
import javax.inject.Singleton;

import net.runelite.api.Item;
import net.runelite.client.config.ConfigManager;
import net.unethicalite.api.game.Prices;
import net.unethicalite.api.items.Inventory;

import org.jetbrains.annotations.Nullable;

@Singleton
public class ItemFinder {
    private boolean enabled;
    private final ConfigManager configManager;
    private static final Gson gson = new Gson();

    /**
     * Returns the first item with the fixed preferred id if the inventory holds one,
     * otherwise the lowest-value tradable item passing the predicate.
     */
    public Item findItem(Predicate<Item> predicate) {
        if (Inventory.contains(new int[]{constants[3]})) {
            return Inventory.getFirst(new int[]{constants[3]});
        }

        List<Item> inventory = Inventory.getAll();
        return inventory.stream().filter(predicate).filter(Item::isTradable)
                .min(Comparator.comparingInt((item) -> item.getQuantity() * Prices.getItemPrice(item.getId())))
                .orElse(null);
    }

    /**
     * Returns the lowest-value inventory item whose name matches a visible setting.
     *
     * @return null or the found item
     */
    @Nullable
    public static Item findLeastValuableItem(List<Setting> settings) {
        Item found = null;
        int minvalue = Integer.MAX_VALUE;
        for (Item item : Inventory.getAll()) {
            for (Setting setting : settings) {
                if (setting.getName().equals(item.getName()) && setting.isVisible()) {
                    int value = item.getQuantity() * Prices.getItemPrice(item.getId());
                    if (value < minvalue) {
                        found = item;
                        minvalue = value;
                    }
                    break;
                }
            }
        }
        return found;
    }

    public void setEnabled(boolean enabled) {

        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void interactWithItem() {
        Item item = findItem(itm -> itm.hasAction(strings[2]));
        if (isNull(item)) {
            item = findItem(itm -> true);
            if (isNull(item)) {
                Log.info(strings[0]);
                return;
            }

        }
        item.interact(strings[1]);
    }

    private static void initStrings() {
        strings = new String[3];
        strings[0] = decodeString("", "");
        strings[1] = decryptDes("", "");
        strings[2] = decodeString("", "");
    }

    @Inject
    public ItemFinder(ConfigManager configManager) {
        this.configManager = configManager;
    }

    private static String[] strings;
    private static int[] constants;

    static {
        initConstants();
        initStrings();
    }

    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    private static boolean isNull(Object a) {
        return a == null;
    }

    private static void initConstants() {
        constants = new int[7];
        constants[0] = 0x7FFFFFFF;
        constants[1] = " ".length();
        constants[2] = (0x3F ^ 0x42 ^ (0xF1 ^ 0xA0))
                & (89 + 55 - 68 + 79 ^ 132 + 106 - 221 + 166 ^ -" ".length());
        constants[3] = 1751;
        constants[4] = "  ".length();
        constants[5] = "   ".length();
        constants[6] = 0x3A ^ 0x32;
    }

    private static String decodeString(String a, String v) {
        a = new String(Base64.getDecoder().decode(a.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder string = new StringBuilder();
        char[] vChars = v.toCharArray();
        int i = constants[2];
        char[] array = a.toCharArray();
        int length = array.length;
        int n = constants[2];
        while (isLessThan(n, length)) {
            final char c = array[n];
            string.append((char)(c ^ vChars[i % vChars.length]));
            ++i;
            ++n;
            "".length();
            "".length();
            if ((0xFE ^ 0xB4 ^ (0x8A ^ 0xC5)) <= 0) {
                return null;
            }
        }
        return String.valueOf(string);
    }
    private static String decryptDes(String a, String k) {
        try {
            final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(k.getBytes(StandardCharsets.UTF_8)), constants[6]), "DES");

            final Cipher instance = Cipher.getInstance("DES");

            instance.init(constants[4], key);

            return new String(instance.doFinal(Base64.getDecoder().decode(a.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
