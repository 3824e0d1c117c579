/*
 * Shared gate for the banking tasks. It holds the injected client, config, gear manager and
 * plugin, and lets a subclass's execute() run only when banking is enabled, the plugin's death
 * state is DONE and a loaded map region equals the configured bank's region or region().
 */
package gg.normetro.zulrah.tasks.bank;

import gg.normetro.api.InventorySetup;
import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;
import gg.normetro.zulrah.domain.BankLocation;
import gg.normetro.zulrah.domain.DeathState;
import gg.normetro.zulrah.manager.GearManager;

import net.runelite.api.Client;

@TaskDescriptor(name = "Banking", priority = 1000, blocking = true)
public abstract class BankingTask extends Task
{
	protected final Client client;
	protected final GearManager gearManager;

	protected final SquireZulrahConfig config;
	/**
	 * Private here, so subclasses reach the setup through inventory().
	 */
	private final SquireZulrah plugin;

	protected InventorySetup inventory()
	{
		return plugin.inventory();
	}

	protected BankingTask(SquireZulrah plugin, SquireZulrahConfig config, Client client,
						  GearManager gearManager)
	{
		this.plugin = plugin;
		this.config = config;
		this.client = client;
		this.gearManager = gearManager;
	}

	public boolean run()
	{
		// Disabled banking, or any death state other than DONE, stops the task before any region
		// is scanned.
		if (!config.bank() || plugin.getDeathState() != DeathState.DONE)
		{
			return false;
		}

		boolean active = false;
		BankLocation bankLocation = config.bankLocation();
		for (int i : client.getMapRegions())
		{
			if (i == bankLocation.getRegionID() || i == region())
			{
				active = true;
				break;
			}
		}

		// && short-circuits, so execute() is never called when no region matched.
		return active && execute();
	}

	/**
	 * Subclasses can override this to add one more region that passes the check in run().
	 */
	public int region()
	{
		return -1;
	}

	public abstract boolean execute();
}
