package fennenia.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fennenia.SquireFenneniaConfig;
import gg.normetro.fennenia.SquireFenneniaPlugin;

import net.runelite.api.Client;
import net.runelite.api.TileObject;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.items.Bank;

@TaskDesc(name = "Opening bank", priority = 75, blocking = true)
public class OpenBankTask extends BankingTask
{
    private static final String BANK_ACTION = "Bank";

    @Inject
    protected OpenBankTask(SquireFenneniaPlugin plugin, SquireFenneniaConfig config, Client client)
    {
        super(plugin, config, client);
    }
    @Override
    public boolean bankStep()
    {
        if (!isAtFeroxEnclave())
        {
            return false;
        }

        TileObject bank = TileObjects.getNearest(object -> object.hasAction(BANK_ACTION));
        if (Bank.isOpen() || bank == null)
        {
            return false;
        }

        bank.interact(BANK_ACTION);
        return true;
    }
}
