package fennenia.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fennenia.SquireFenneniaConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.Skill;
import net.runelite.api.TileItem;
import net.unethicalite.api.entities.Projectiles;
import net.unethicalite.api.entities.TileItems;
import net.unethicalite.api.game.BoostingPotion;
import net.unethicalite.api.game.Prices;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Loot", priority = 2000, blocking = true)
public class LootTask extends BaseFenneniaTask
{
    private static String[] stringTable;
    private static final int minValue = 2500;

    static
    {
        initStringTable();
    }

    @Inject
    protected LootTask(Client client, TaskContext ctx, SquireFenneniaConfig config)
    {
        super(client, ctx, config);
    }

    @Inject
    ItemFinder itemChooser;

    @Override
    public boolean fightStep()
    {
        if (context.getFennenia(true) != null)
        {
            return !context.isBusy() && pickNearestItem();
        }
        else if (TileItems.getAll().isEmpty())
        {
            sleep(5);
            return true;
        }
        TileItem item = TileItems.getAll().stream()
                .filter(x -> !(x.getId() == 1751 && hasRoomForLoot())).max(Comparator.comparingInt(x -> Prices.getItemPrice(x.getId()) * x.getQuantity())).orElse(null);
        if (item == null)
        {
            return false;
        }
        int price = Prices.getItemPrice(item.getId()) * item.getQuantity();
        if (Inventory.isFull() && price < minValue)
        {
            if (Skills.getBoostedLevel(Skill.HITPOINTS) - Skills.getLevel(Skill.HITPOINTS) < 15)
            {
                if (!hasRoomForLoot())
                {

                }
                return false;
            }
        }
        else if (Inventory.isFull())
        {
            BoostingPotion potion = null;
            for (BoostingPotion bp : BoostingPotion.values())
            {
                if (Inventory.contains(invItem -> invItem.getName().contains(stringTable[7]) && invItem.getName().equals(bp.getName())))
                {
                    potion = bp;
                }
            }
            if (potion != null)
            {
                final BoostingPotion finalPotion = potion;
                Skill skill = potion.getSkills()[0];
                int amountToBoost = (int) (potion.getBoostAmount(skill) * 0.95);
                int currentLevel = Skills.getLevel(skill);
                int boostedLevel = Skills.getBoostedLevel(skill);
                if (currentLevel + amountToBoost >= boostedLevel)
                {
                    Item useItem = Inventory.getFirst(alt -> alt.getName().startsWith(finalPotion.getName()));
                    if (useItem != null)
                    {
                        useItem.interact(stringTable[4]);
                        return true;
                    }
                }
            }
        }
        return lootItem(item);
    }

    private void useItem(Item i)
    {
        i.interact(stringTable[0]);
    }

    private void useAndTake(Item i, TileItem take)
    {
        useItem(i);
        takeItem(take);
    }

    private void takeItem(TileItem i)
    {
        i.interact(stringTable[3]);
    }

    private boolean lootItem(TileItem item)
    {
        if (item == null)
        {
            return false;
        }
        if (!Inventory.isFull())
        {
            takeItem(item);
            return true;
        }
        else
        {
            Item actionItem = Inventory.getFirst(o -> o.hasAction(stringTable[8]));
            return actionItem != null && boostWithPotion(item, actionItem);
        }
    }

    private boolean boostWithPotion(TileItem item, Item potion)
    {
        if (client.getBoostedSkillLevel(Skill.HITPOINTS)
                - client.getRealSkillLevel(Skill.HITPOINTS) > 10)
        {
            potion.interact(stringTable[1]);
        }
        else
        {
            potion.interact(stringTable[2]);
        }

        takeItem(item);
        return true;
    }

    private boolean pickNearestItem()
    {
        if (Projectiles.getNearest(TileConstants.FIRE_BOMB_ID) != null)
        {
            return false;
        }
        if (Inventory.getFreeSlots() <= 1)
        {
            return false;
        }
        TileItem item = TileItems.getNearest(this::isPickupItem);
        if (!context.canLoot())
        {
            return false;
        }
        boolean hasActionItem = Inventory.contains(k -> k.hasAction(stringTable[6]));
        if (hasActionItem)
        {
            return false;
        }
        if (item == null)
        {
            return false;
        }
        item.interact(stringTable[5]);
        return true;
    }

    private Item pickMostValuable(List<Setting> valuableSettings, TileItem item)
    {
        Item found = ItemFinder.findLeastValuableItem(valuableSettings);

        if (found != null &&
                Prices.getItemPrice(found.getId()) < Prices.getItemPrice(item.getId()))
        {
            return found;
        }

        return null;
    }

    private Setting findByName(List<Setting> valuableSettings, TileItem item)
    {
        return valuableSettings.stream()
                .filter(setting -> setting.getName().equals(item.getName()))
                .findFirst()
                .orElse(null);
    }

    private static void initStringTable()
    {
        stringTable = new String[9];
        stringTable[0] = decodeXor("JRwIHg==", "angng");
        stringTable[1] = decryptDes("", "");
        stringTable[2] = decryptDes("", "");
        stringTable[3] = decryptBlowfish("", "");
        stringTable[4] = decryptBlowfish("", "");
        stringTable[5] = decryptDes("", "");
        stringTable[6] = decryptDes("", "");
        stringTable[7] = decryptDes("", "");
        stringTable[8] = decryptBlowfish("", "");
    }

    // Base64-decodes the text and XORs each char with the repeating key.
    private static String decodeXor(String encoded, String key)
    {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] ch = key.toCharArray();
        int rollingKey = 0;
        final char[] chars = encoded.toCharArray();
        final int length = chars.length;
        for (int index = 0; index < length; ++index)
        {
            final char current = chars[index];
            sb.append((char) (current ^ ch[rollingKey % ch.length]));
            ++rollingKey;
        }
        return String.valueOf(sb);
    }

    private static String decryptDes(String encoded, String key)
    {
        try
        {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (final Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    private static String decryptBlowfish(String encoded, String key)
    {
        try
        {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (final Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }
}
