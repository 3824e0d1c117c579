package gg.normetro.zulrah.tasks.bank;

import com.google.inject.Inject;

import gg.normetro.api.InventorySetup;
import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;
import gg.normetro.zulrah.manager.GearManager;

import net.runelite.api.Client;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.widgets.Dialog;

/**
 * A task responsible for preparing the transport to Zul-Andra.
 */

@TaskDescriptor(name = "Teleporting to Zul'Andra", priority = 5)
public class PrepareTransport extends BankingTask {
    /**
     * This is the region that region() reports for this task.
     */
    public static final int CLAN_PORTAL_REGION = 13130;

    @Inject
    protected PrepareTransport(final SquireZulrah plugin, final SquireZulrahConfig config, final Client client, final GearManager gearManager) {
        super(plugin, config, client, gearManager);
    }

    @Override
    public boolean execute() {
        final InventorySetup inventory = inventory();
        // Transport is prepared only once the inventory matches the setup and the bank is closed.
        if (!inventory.matchesInventory()) {
            return false;
        }

        if (Bank.isOpen()) {
            return false;
        }

        // An open amount prompt is answered with 0. The task then returns true whether or not a
        // prompt was open.
        if (Dialog.isEnterInputOpen()) {
            Dialog.enterAmount(0);
        }

        return true;
    }

    @Override
    public int region() {
        return CLAN_PORTAL_REGION;
    }
}
