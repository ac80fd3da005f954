package fennenia.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.util.Log;
import gg.normetro.fennenia.SquireFenneniaConfig;
import gg.normetro.fennenia.SquireFenneniaPlugin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.client.plugins.squire.BankLoadouts;
import net.unethicalite.api.items.Bank;

@TaskDesc(
        name = "Using Bankloadout",
        priority = 80,
        blocking = true
)
public class BankLoadoutTask extends BankingTask {
    @Inject
    protected BankLoadoutTask(SquireFenneniaPlugin plugin, SquireFenneniaConfig config, Client client) {
        super(plugin, config, client);
    }

    @Override
    public boolean bankStep() {
        // If we're not in one of the bank location's regions, exit
        if (!isNearBank()) {
            return false;
        }
        if (!getBankLoadout().needsToBank()) {
            Bank.close();
            return false;
        }
        if (!BankLoadouts.withdrawWithRetries(getBankLoadout(), 5)) {
            Log.info(strings[0]);
            return false;
        }
        return true;
    }

    private static void initConstants() {
        constants = new int[5];
        constants[0] = 0;
        constants[1] = 0x67 ^ 0x62;
        constants[2] = " ".length();
        constants[3] = 0x18 ^ 0x10;
        constants[4] = "  ".length();
    }

    private static String decryptDes(String data, String k) {
        try {
            SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(k.getBytes(StandardCharsets.UTF_8)), constants[3]), "DES");

            Cipher instance = Cipher.getInstance("DES");

            instance.init(constants[4], key);

            return new String(instance.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static void initStrings() {
        strings = new String[constants[2]];
        strings[constants[0]] = decryptDes("", "");
    }

    private static int[] constants;

    private static String[] strings;

    static {
        initConstants();
        initStrings();
    }
}
