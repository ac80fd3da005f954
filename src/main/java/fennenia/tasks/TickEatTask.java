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
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Tick eat", priority = 200)
public class TickEatTask extends BaseFenneniaTask {

    @Inject
    protected TickEatTask(Client client, TaskContext context, SquireFenneniaConfig config) {
        super(client, context, config);
    }

    @Override
    public boolean fightStep() {
        var npc = NPCs.getNearest(strings[NPC_NAME]);
        if (npc == null || npc.isDead() || npc.distanceTo(client.getLocalPlayer()) > 1) {
            return false;
        }

        var item = Inventory.getFirst(x -> x.hasAction(action -> strings[ITEM_ACTION].equals(action)));
        if (item == null) {
            return false;
        }

        item.interact(strings[INTERACT_ACTION]);
        context.setLastActionTick(client.getTickCount());
        return true;
    }

    // STRING AREA
    private static String[] strings;

    private static final int NPC_NAME = 0;

    private static final int INTERACT_ACTION = 1;

    private static final int ITEM_ACTION = 2;

    private static final int CACHED_NAME = 3;

    private static final String cachedName;

    private static String decrypt(final String encrypted, final String key) {
        try {
            final byte[] digestOfPassword = MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8));
            final byte[] keyBytes = Arrays.copyOf(digestOfPassword, 8);
            final SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            final byte[] plainText = cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8)));
            return new String(plainText, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void initStrings() {
        strings = new String[4];
        strings[NPC_NAME] = decrypt("", "");
        strings[INTERACT_ACTION] = decrypt("", "");
        strings[ITEM_ACTION] = decrypt("", "");
        strings[CACHED_NAME] = decrypt("", "");
    }

    static {
        initStrings();
        cachedName = strings[CACHED_NAME];
    }
}
