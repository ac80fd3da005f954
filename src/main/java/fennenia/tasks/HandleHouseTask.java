package fennenia.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fennenia.SquireFenneniaConfig;
import gg.normetro.fennenia.SquireFenneniaPlugin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.GameState;
import net.runelite.api.TileObject;
import net.runelite.api.events.AnimationChanged;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.House;
import net.unethicalite.api.input.Keyboard;
import net.unethicalite.api.widgets.Widgets;
import net.unethicalite.client.Static;

@TaskDesc(name = "Handling house", priority = 84, register = true, blocking = true)
public class HandleHouseTask extends BankingTask
{
    private static final String PORTAL_ACTION = xorDecode("", "");
    private static final String PORTAL_NAME = decrypt("", "");

    @Inject
    protected HandleHouseTask(SquireFenneniaPlugin plugin, SquireFenneniaConfig config, Client client)
    {
        super(plugin, config, client);
    }

    private boolean animationSeen;

    private int pendingTicks;

    @Subscribe
    public void onAnimationChanged(AnimationChanged e)
    {
        if (e.getActor().getAnimation() == 7305)
        {
            animationSeen = true;
        }
    }

    @Override
    public boolean bankStep()
    {
        return false;
    }

    @Override
    public boolean run()
    {
        if (isInBankRegion() || !getBankLoadout().needsToBank())
        {
            return false;
        }

        if (isAtFeroxEnclave())
        {
            return false;
        }

        if (!House.isInside())
        {
            return false;
        }

        if (!Players.getLocal().isIdle() || Static.getClient().getGameState() == GameState.LOADING)
        {
            return false;
        }

        if (House.isPoolDrinkUseful())
        {
            return House.drinkFromPool();
        }

        if (House.getJewelryBox() == null)
        {
            return false;
        }

        if (Widgets.isVisible(Widgets.get(590, 0)))
        {
            Keyboard.type('3');
            return true;
        }

        TileObject portal = TileObjects.getNearest(tile ->
                {
                    if (tile.getName() != null && tile.getName().contains(PORTAL_NAME))
                    {
                        return true;
                    }

                return false;
                }
        );

        if (portal != null)
        {
            portal.interact(PORTAL_ACTION);
            return true;
        }

        return false;
    }

    // Decodes a Base64 cipher payload keyed by the key's digest; null on failure
    private static String decrypt(String encoded, String key)
    {
        try
        {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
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

    // Decodes Base64, then XORs each char with the repeating key
    private static String xorDecode(String encoded, String key)
    {
        encoded = new String(Base64.getDecoder()
                .decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int index = 0;
        for (char c : encoded.toCharArray())
        {
            sb.append((char) (c ^ keyChars[index % keyChars.length]));
            index++;
        }
        return String.valueOf(sb);
    }
}
