package fennenia.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fennenia.SquireFenneniaConfig;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.magic.Magic;
import net.unethicalite.api.magic.SpellBook;

@TaskDesc(name = "Alching item", priority = 300)
public class AlchemyTask extends BaseFenneniaTask {

    @Inject
    protected AlchemyTask(Client client, TaskContext context, SquireFenneniaConfig config) {
        super(client, context, config);
    }

    @Override
    public boolean fightStep() {
        if (context.getFennenia(true) == null ||
                !config.alch() ||
                !SpellBook.Standard.HIGH_LEVEL_ALCHEMY.canCast()) {
            return false;
        }

        var item = findItem();
        if (item == null) {
            return false;
        }

        Magic.cast(SpellBook.Standard.HIGH_LEVEL_ALCHEMY, item);
        return true;
    }

    private Item findItem() {
        return Inventory.getFirst(alchItemIds);
    }

    // item ids alched when found in the inventory
    private static final int[] alchItemIds = {1201, 4585, 1303, 4087, 1377, 1305, 1319, 1373, 1185};
}
