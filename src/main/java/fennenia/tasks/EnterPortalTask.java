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
import net.runelite.api.Skill;
import net.runelite.api.TileObject;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.game.Skills;

@TaskDesc(name = "Entering portal", priority = 1000, blocking = true)
public class EnterPortalTask extends BankingTask
{
    private static final String PORTAL_ACTION = decryptDes("", "");

    @Inject
    protected EnterPortalTask(SquireFenneniaPlugin plugin, SquireFenneniaConfig config, Client client)
    {
        super(plugin, config, client);
    }

    @Override
    public boolean bankStep()
    {
        return false;
    }

    @Override
    public boolean run()
    {
        if (!plugin.isActive() && isAtFeroxEnclave())
        {
            TileObject portal = TileObjects.getNearest(26645);

            if (portal == null)
            {
                return false;
            }

            if (getBankLoadout().needsToBank())
            {
                return false;
            }

            if (Combat.getMissingHealth() <= 0 && Skills.getBoostedLevel(Skill.PRAYER) >= Skills.getLevel(Skill.PRAYER))
            {
                plugin.setActive(false);
                return false;
            }

            portal.interact(PORTAL_ACTION);
            return true;
        }
        return false;
    }

    // Decodes a Base64 DES payload keyed by the first 8 bytes of the key's digest; null on failure
    private static String decryptDes(String encoded, String key)
    {
        try
        {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }
}
