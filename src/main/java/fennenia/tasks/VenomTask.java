package fennenia.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fennenia.SquireFenneniaConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.events.VarbitChanged;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.entities.Projectiles;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Venom", priority = 110, register = true)
public class VenomTask extends BaseFenneniaTask {

    @Inject
    protected VenomTask(Client client, TaskContext context, SquireFenneniaConfig config) {
        super(client, context, config);
    }

    private Instant lastVarbitChange;
    private static final Duration venomWindow = Duration.ofSeconds(5);

    @Override
    public boolean fightStep() {
        boolean venomed = Combat.isVenomed() || Combat.isPoisoned();
        if (venomed && lastVarbitChange != null) {
            long timeSinceVenomed = Duration.between(lastVarbitChange, Instant.now()).toSeconds();
            if (timeSinceVenomed < venomWindow.toSeconds()) {
                return false;
            }

            // wait while the fire bomb is in flight
            if (Projectiles.getNearest(TileConstants.FIRE_BOMB_ID) != null) {
                return false;
            }

            var item = Inventory.getFirst(x -> {
                var name = x.getName().toLowerCase();
                return (name.contains(strings[LOWER_NAME_PART]) ||
                        x.getName().contains(strings[NAME_PART]) ||
                        name.contains(strings[OTHER_LOWER_NAME_PART])) &&
                        x.hasAction(strings[REQUIRED_ACTION]);
            });

            if (item == null) {
                return false;
            }

            item.interact(strings[INTERACT_ACTION]);
            context.setLastActionTick(client.getTickCount());
            return true;
        }
        return false;
    }

    @Subscribe
    public void onVarbitChanged(VarbitChanged e) {
        // varp 102: poison state
        if (e.getVarpId() == 102) {
            lastVarbitChange = Instant.now();
        }
    }

    // STRING AREA

    private static String[] strings;

    private static final int INTERACT_ACTION = 0;

    private static final int LOWER_NAME_PART = 1;

    private static final int NAME_PART = 2;

    private static final int OTHER_LOWER_NAME_PART = 3;

    private static final int REQUIRED_ACTION = 4;

    private static String decryptBlock(final String encrypted, final String key) {
        try {
            final byte[] keyBytes = MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8));
            final SecretKeySpec blockKey = new SecretKeySpec(keyBytes, "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, blockKey);
            final byte[] plainText = cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8)));
            return new String(plainText, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decodeXor(String in, final String key) {
        in = new String(Base64.getDecoder().decode(in.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder out = new StringBuilder();
        final char[] keys = key.toCharArray();
        for (int i = 0, keyIdx = 0, il = in.toCharArray().length; i < il; i++, keyIdx++) {
            final char base = in.toCharArray()[i];
            out.append((char) (base ^ keys[keyIdx % keys.length]));
        }
        return String.valueOf(out);
    }

    private static String decryptDes(final String encrypted, final String key) {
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
        strings = new String[5];
        strings[INTERACT_ACTION] = decryptDes("", "");
        strings[LOWER_NAME_PART] = decryptBlock("", "");
        strings[NAME_PART] = decryptDes("", "");
        strings[OTHER_LOWER_NAME_PART] = decodeXor("", "");
        strings[REQUIRED_ACTION] = decodeXor("", "");
    }

    static {
        initStrings();
    }
}
