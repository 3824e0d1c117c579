package gg.normetro.zulrah.manager;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import gg.normetro.zulrah.SquireZulrahConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.runelite.client.config.ConfigStorageBox;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;
import net.unethicalite.api.items.Inventory;

@Singleton
public class GearManager
{
	private static final List<Integer> AHRIMS_ROBESKIRT;
	private static final List<Integer> AHRIMS_HOODS;
	private static final List<Integer> AHRIMS_ROBETOP;
	private static int[] constants;
	private static String[] constantStrings;
	private static final List<List<Integer>> DEGRADABLES;
	private final SquireZulrahConfig config;

	static
	{
		initConstants();
		initConstantStrings();
		Integer[] hoods = new Integer[constants[5]];
		hoods[constants[0]] = constants[6];
		hoods[constants[2]] = constants[7];
		hoods[constants[3]] = constants[8];
		hoods[constants[9]] = constants[10];
		hoods[constants[11]] = constants[12];
		hoods[constants[13]] = constants[14];
		AHRIMS_HOODS = Arrays.asList(hoods);
		Integer[] robetops = new Integer[constants[5]];
		robetops[constants[0]] = constants[15];
		robetops[constants[2]] = constants[16];
		robetops[constants[3]] = constants[17];
		robetops[constants[9]] = constants[18];
		robetops[constants[11]] = constants[19];
		robetops[constants[13]] = constants[20];
		AHRIMS_ROBETOP = Arrays.asList(robetops);
		Integer[] robeskirts = new Integer[constants[5]];
		robeskirts[constants[0]] = constants[21];
		robeskirts[constants[2]] = constants[22];
		robeskirts[constants[3]] = constants[23];
		robeskirts[constants[9]] = constants[24];
		robeskirts[constants[11]] = constants[25];
		robeskirts[constants[13]] = constants[26];
		AHRIMS_ROBESKIRT = Arrays.asList(robeskirts);
		List<Integer>[] groups = new List[constants[9]];
		groups[constants[0]] = AHRIMS_HOODS;
		groups[constants[2]] = AHRIMS_ROBETOP;
		groups[constants[3]] = AHRIMS_ROBESKIRT;
		DEGRADABLES = Arrays.asList(groups);
	}

	private static boolean toBoolean(int bool)
	{
		return bool != 0;
	}

	public int[] getMagicGear()
	{
		return matching(config.mageGear());
	}

	public int[] matching(ConfigStorageBox<EquipmentSetup> storage)
	{
		EquipmentSetup setup = storage.selected(EquipmentSetup.class);
		return isNotNull(setup) ? setup.getIds() : new int[constants[0]];
	}

	private static boolean isZero(int value)
	{
		return value == 0;
	}

	private static void initConstants()
	{
		constants = new int[27];
		constants[0] = (0xde ^ 0xbe ^ 124 + 114 - 141 + 30) & (85 + 4 - 19 + 105 ^ 41 + 164 - 129 + 100 ^ -" ".length());
		constants[1] = 0x5e ^ 0x59;
		constants[2] = " ".length();
		constants[3] = "  ".length();
		constants[4] = ~0x4600 & 0x4ff6;
		constants[5] = 0x20 ^ 0x44 ^ (0x58 ^ 0x3a);
		constants[6] = -(~0x48c0 & 0x4dc3) & (~1 & 0x17ff);
		constants[7] = ~0x6900 & 0x7bfb;
		constants[8] = ~0x4d04 & 0x5ffe;
		constants[9] = "   ".length();
		constants[10] = ~0x804 & 0x1afd;
		constants[11] = 0x4e ^ 0x4a;
		constants[12] = -(~0x20f0 & 0x65f7) & (~0x2001 & 0x77ff);
		constants[13] = 0x14 ^ 0x31 ^ (0x85 ^ 0xa5);
		constants[14] = ~0x6508 & 0x776c;
		constants[15] = -(~0x5910 & 0x7993) & (~0x4855 & 0x7bdf);
		constants[16] = -(~0x131c & 0x7f5d) & (~0x38 & 0x7f7f);
		constants[17] = ~0x41 & 0x1347;
		constants[18] = -(~0x1d0e & 0x3dbf) & (~0x800 & 0x3bb5);
		constants[19] = -(~0x1534 & 0x7d7f) & (~0x20 & 0x7b6e);
		constants[20] = ~0x407 & 0x166f;
		constants[21] = ~0x850 & 0x1b5e;
		constants[22] = ~0x2840 & 0x3b4d;
		constants[23] = -(~0x2100 & 0x2dc3) & (~0x4021 & 0x5fef);
		constants[24] = ~0x844 & 0x1b4f;
		constants[25] = ~0x2cb5 & 0x3fbf;
		constants[26] = -(~0x4ac & 0x6cbd) & (~0x484 & 0x7efe);
	}

	private static String xorDecode(String encoded, String key)
	{
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder decoded = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = constants[0];

		char[] encodedChars;
		int length = (encodedChars = encoded.toCharArray()).length;

		for (int i = constants[0]; lessThan(i, length); ++i)
		{
			char c = encodedChars[i];
			decoded.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			"".length();
			++keyIndex;
			"".length();
		}

		return String.valueOf(decoded);
	}

	private static boolean notEqual(int one, int two)
	{
		return one != two;
	}

	private static String decryptString(String encrypted, String key)
	{
		try
		{
			MessageDigest digest = MessageDigest.getInstance("");
			byte[] digestedKey = digest.digest(key.getBytes(StandardCharsets.UTF_8));
			SecretKeySpec keySpec = new SecretKeySpec(digestedKey, "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(constants[3], keySpec);
			byte[] decodedBytes = Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8));
			return new String(cipher.doFinal(decodedBytes), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	public boolean swapTo(int[] gear)
	{
		List<Item> itemsToAdd = new ArrayList<>();

		for (int id : gear)
		{
			itemsToAdd.addAll(Inventory.getAll(item ->
					notEqual(item.getId(), constants[4]) && toBoolean(this.degrading(id).contains(item.getId()) ? constants[2] : constants[0])));
			"".length();
		}

		if (toBoolean(itemsToAdd.isEmpty() ? 1 : 0))
		{
			return constants[0] != 0;
		}
		else
		{
			for (int i = constants[0]; lessThan(i, Math.min(itemsToAdd.size(), constants[1])); ++i)
			{
				Item item = itemsToAdd.get(i);
				// Picks the first action matching any of the three stored action names
				item.interact((action) -> isNotNull(action) &&
						(!isZero(action.equals(constantStrings[constants[0]]) ? constants[2] : constants[0]) || !isZero(action.equals(constantStrings[constants[2]]) ? constants[2] : constants[0]) || toBoolean(action.equals(constantStrings[constants[3]]) ? constants[2] : constants[0])));
			}

			return constants[2] != 0;
		}
	}

	private static boolean lessThan(int one, int two)
	{
		return one < two;
	}

	private static void initConstantStrings()
	{
		constantStrings = new String[constants[9]];
		constantStrings[constants[0]] = decryptString("", "");
		constantStrings[constants[2]] = xorDecode("", "");
		constantStrings[constants[3]] = decryptString("", "");
	}

	public int[] getRangedGear()
	{
		return matching(config.rangedGear());
	}

	public List<Integer> degrading(int itemId)
	{
		List<Integer> results = new ArrayList<>();
		results.add(itemId);
		"".length();
		Iterator<List<Integer>> iterator = DEGRADABLES.iterator();

		while (toBoolean(iterator.hasNext() ? 1 : 0))
		{
			List<Integer> group = iterator.next();
			if (toBoolean(group.contains(itemId) ? constants[2] : constants[0]))
			{
				results.addAll(group);
				"".length();
			}

			"".length();
		}

		return results;
	}

	private static boolean isNotNull(Object object)
	{
		return object != null;
	}

	@Inject
	public GearManager(SquireZulrahConfig config)
	{
		this.config = config;
	}
}
