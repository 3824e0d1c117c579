/*
 * Once the inventory matches the setup, interacts with the nearest tile object with ID 26645 using
 * a stored action name. It inherits run()'s gating, so it acts only when banking is on, the death
 * state is DONE and the configured bank region is loaded.
 */
package gg.normetro.zulrah.tasks.bank;

import com.google.inject.Inject;

import gg.normetro.api.InventorySetup;
import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;
import gg.normetro.zulrah.manager.GearManager;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.runelite.api.Client;
import net.runelite.api.TileObject;
import net.unethicalite.api.entities.TileObjects;

@TaskDescriptor(name = "Entering portal", priority = 1000, blocking = true)
public class EnterPortal extends BankingTask
{
	private static final String PORTAL_ACTION = decode("", "");

	@Inject
	protected EnterPortal(SquireZulrah plugin, SquireZulrahConfig config, Client client,
						  GearManager gearManager)
	{
		super(plugin, config, client, gearManager);
	}

	@Override
	public boolean execute()
	{
		TileObject portal = TileObjects.getNearest(26645);
		if (isNull(portal))
		{
			return false;
		}

		InventorySetup inventorySetup = inventory();
		// isZero(... ? 1 : 0) is true when the inventory does not match, so the portal is used
		// only with a matching inventory.
		if (isZero(inventorySetup.matchesInventory() ? 1 : 0))
		{
			return false;
		}

		// Returns true once the interaction is issued; its outcome is not checked.
		portal.interact(PORTAL_ACTION);
		return true;
	}

	// Base64-decodes the text, then XORs it with the key repeated over its length
	private static String decode(String encoded, String key)
	{
		// The decoded bytes are turned into UTF-8 chars first, so the XOR works on chars rather
		// than raw bytes.
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder builder = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = 0;
		for (char c : encoded.toCharArray())
		{
			// keyIndex % length repeats the key: with a 3-char key, text chars 0, 1, 2, 3 use key
			// chars 0, 1, 2, 0.
			builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			keyIndex++;
		}
		return String.valueOf(builder);
	}

	private static boolean isZero(int i)
	{
		return i == 0;
	}

	private static boolean isNull(Object value)
	{
		return value == null;
	}
}
