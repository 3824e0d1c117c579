/*
 * Decides whether to walk to the configured bank by overriding run(). The base check of
 * config.bank() is not applied here. It returns the bank location's traverse result only when the
 * player is outside the Zulrah instance, the inventory does not match the setup, and the death
 * state is DONE. Two more conditions apply: the count of items offering ITEM_ACTION stays within
 * config.multiple(), and no stopping region is loaded.
 */
package gg.normetro.zulrah.tasks.bank;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;
import gg.normetro.zulrah.domain.DeathState;
import gg.normetro.zulrah.manager.GearManager;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.unethicalite.api.items.Inventory;

@TaskDescriptor(name = "Walking to bank")
public class GoToBank extends BankingTask
{
	private static final String ITEM_ACTION = decrypt("", "");
	private static final int ZULANDRA_REGION_ID = 8751;
	/**
	 * Kept here because the base class's plugin field is private.
	 */
	private final SquireZulrah plugin;

	@Inject
	protected GoToBank(SquireZulrahConfig config, Client client, GearManager gearManager, SquireZulrah plugin)
	{
		super(plugin, config, client, gearManager);
		this.plugin = plugin;
	}

	private boolean isAtZulrah()
	{
		// Outside an instance the region IDs are not checked at all.
		if (!client.isInInstancedRegion())
		{
			return false;
		}

		// Regions of the instanced Zulrah area
		for (int regionID : client.getMapRegions())
		{
			if (regionID == 9008 || regionID == 9007)
			{
				return true;
			}
		}

		return false;
	}

	@Override
	public boolean run()
	{
		if (isAtZulrah())
		{
			return false;
		}

		if (inventory().matchesInventory())
		{
			return false;
		}

		if (plugin.getDeathState() != DeathState.DONE)
		{
			return false;
		}

		// Counts the inventory items that list ITEM_ACTION among their actions.
		int singleItemCount = Inventory.getCount(item -> item.hasAction(a -> ITEM_ACTION.equals(a)));
		// A multiple of 0 turns the limit off. With multiple 2, three such items stop here and two
		// go on.
		if (singleItemCount > config.multiple() && config.multiple() != 0)
		{
			return false;
		}

		for (int regionID : client.getMapRegions())
		{
			// In region 8751 the task stops only if at least one such item is held. Already being
			// in the bank's region stops it in any case.
			if (regionID == ZULANDRA_REGION_ID && singleItemCount != 0)
			{
				return false;
			}
			if (regionID == config.bankLocation().getRegionID())
			{
				return false;
			}
		}

		// Calls the traverse supplier on every run, and its boolean becomes the result.
		return config.bankLocation().getTraverse().getAsBoolean();
	}

	@Override
	public boolean execute()
	{
		// Never reached through run(), which is overridden and does not call it.
		return false;
	}

	// DES-decrypts the Base64 text with a key derived from a digest of the key text
	private static String decrypt(String encrypted, String key)
	{
		try
		{
			// Only the first 8 bytes of the digest are kept, the key length DES takes.
			SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
				.digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			return new String(cipher.doFinal(Base64.getDecoder()
				.decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			// Any failure prints the stack trace and returns null, so the constant would hold
			// null.
			e.printStackTrace();
			return null;
		}
	}
}
