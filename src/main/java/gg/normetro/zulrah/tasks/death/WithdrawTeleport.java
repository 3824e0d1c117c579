package gg.normetro.zulrah.tasks.death;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;
import gg.normetro.zulrah.domain.DeathState;

import net.runelite.api.Client;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;

@TaskDescriptor(name = "Withdrawing teleport", priority = Integer.MAX_VALUE, blocking = true)
public class WithdrawTeleport extends DeathTask {

    private static final int ZULANDRA_TELEPORT = 12938;

    @Inject
    public WithdrawTeleport(SquireZulrahConfig config, SquireZulrah plugin, Client client) { super(config, plugin, client, DeathState.BANKING);  }

    @Override
    public boolean execute() {
        if (Bank.isOpen()) {
            if (!Inventory.contains(ZULANDRA_TELEPORT)) {
                Bank.withdraw(ZULANDRA_TELEPORT, 1, Bank.WithdrawMode.ITEM);
                return true;
            }
        }

        if (Bank.isOpen()) {
            Bank.close();
            return true;
        }

        return false;
    }
}
