/*
 * While the bank is open, withdraws items until the inventory matches the plugin's setup, then
 * closes the bank. The base run() calls it only when banking is on, the death state is DONE and
 * the configured bank region is loaded.
 */
package gg.normetro.zulrah.tasks.bank;

import com.google.inject.Inject;

import gg.normetro.api.InventorySetup;
import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;
import gg.normetro.zulrah.manager.GearManager;

import net.runelite.api.Client;
import net.unethicalite.api.items.Bank;

@TaskDescriptor(name = "Banking", priority = 10, blocking = true)
public class BankingLogic extends BankingTask
{
	@Inject
	protected BankingLogic(SquireZulrah plugin, SquireZulrahConfig config, Client client, GearManager gearManager)
	{
		super(plugin, config, client, gearManager);
	}

	@Override
	public boolean execute()
	{
		if (Bank.isOpen())
		{
			InventorySetup inventorySetup = inventory();

			if (inventorySetup.matchesInventory())
			{
				Bank.close();
				return false;
			}
			else
			{
				// Returning true after a withdraw keeps this blocking task active, so the next run
				// checks the match again.
				inventorySetup.withdraw();
				sleep(2);
				return true;
			}
		}
		return false;
	}
}
