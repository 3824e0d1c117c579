package gg.normetro.zulrah.tasks.bank;

import com.google.inject.Inject;

import gg.normetro.api.InventorySetup;
import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;
import gg.normetro.zulrah.manager.GearManager;

import net.runelite.api.Client;
import net.unethicalite.api.items.Bank;

/**
 * A task responsible for opening the bank.
 */

@TaskDescriptor(name = "Opening bank", priority = 5, blocking = true)
public class OpenBank extends BankingTask {

    @Inject
    protected OpenBank(final SquireZulrah plugin, final SquireZulrahConfig config, final Client client, final GearManager gearManager) {
        super(plugin, config, client, gearManager);
    }

    @Override
    public boolean execute() {
        if (Bank.isOpen()) {
            return false;
        }

        // A gear swap in progress takes priority, and opening the bank waits for a later pass.
        if (this.gearManager.swapTo(this.gearManager.getMagicGear())) {
            return true;
        }

        final InventorySetup inventory = inventory();
        // An inventory that already matches the setup needs no banking.
        if (inventory.matchesInventory()) {
            return false;
        }

        // The configured bank location decides how the bank is opened and whether that succeeded.
        return this.config.bankLocation().getOpenBank().getAsBoolean();
    }
}
