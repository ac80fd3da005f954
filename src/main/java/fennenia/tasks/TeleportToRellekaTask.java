package fennenia.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fennenia.SquireFenneniaConfig;
import gg.normetro.fennenia.SquireFenneniaPlugin;

import net.runelite.api.Client;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.widgets.Dialog;

@TaskDesc(name = "Teleporting to Relleka", priority = 5)
public class TeleportToRellekaTask extends BankingTask
{
    public static final int TELEPORT_VALUE = 13130;

    @Override
    public int getDefaultValue()
    {
        return TELEPORT_VALUE;
    }

    @Inject
    protected TeleportToRellekaTask(SquireFenneniaPlugin plugin, SquireFenneniaConfig config, Client client)
    {
        super(plugin, config, client);
    }

    @Override
    public boolean bankStep()
    {
        if (getBankLoadout().needsToBank())
        {
            return false;
        }

        if (Bank.isOpen())
        {
            return false;
        }

        if (Dialog.isEnterInputOpen())
        {
            Dialog.enterAmount(0);
        }

        return true;
    }
}
