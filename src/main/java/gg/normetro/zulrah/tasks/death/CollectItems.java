package gg.normetro.zulrah.tasks.death;

import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;
import gg.normetro.zulrah.domain.DeathState;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.widgets.Widget;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.widgets.Dialog;
import net.unethicalite.api.widgets.Widgets;

@TaskDescriptor(
        name = "Collecting items",
        priority = Integer.MAX_VALUE - 1,
        blocking = true,
        register = true
)
public class CollectItems extends DeathTask {

    private static final int[] constants = initConstants();

    private static final String[] decodedStrings = initStrings();

	private static final int ITEMS_COUNT_WIDGET_ID = constants[4];

	private static final int CLAIM_BUTTON_WIDGET_ID = constants[6];

	@Inject
	public CollectItems(SquireZulrahConfig config, SquireZulrah squire, Client client) {
		super(config, squire, client, DeathState.COLLECTING_ZULRAH);
	}

	@Override
	public boolean execute() {

		NPC npc = NPCs.getNearest(constants[1] ^ constants[2]);
		if (isNull(npc)) return constants[1] != 0;

		if (isNonZero((Inventory.contains(constants[1] ^ constants[3]) ? constants[0] : constants[1]) ^ constants[1])) {

			Item item = Inventory.getFirst(candidate -> candidate.getName().endsWith(decodedStrings[constants[10]]));
			if (isNotNull(item)) {

				item.useOn(Inventory.getFirst(constants[1] ^ constants[3]));
				return constants[0] != 0;
			}

		}

		if (isNonZero((Dialog.isOpen() ? constants[0] : constants[1]) ^ constants[1])) {
			if (isNonZero((Dialog.getText().contains(decodedStrings[constants[1]]) ? constants[0] : constants[1]) ^ constants[1])) {
				plugin.setDeathState(DeathState.DONE);
			}
		}

		Widget itemsCountWidget = client.getWidget(ITEMS_COUNT_WIDGET_ID);
		if (isNonZero((Widgets.isVisible(itemsCountWidget) ? constants[0] : constants[1]) ^ constants[1])) {
			String text = itemsCountWidget.getText();
			String[] parts = text.split(decodedStrings[constants[0]]);
			if (isNonZero((parts[constants[1]].contains(decodedStrings[constants[5]]) ? constants[0] : constants[1]) ^ constants[1])) {
				plugin.setDeathState(DeathState.DONE);
				return constants[1] != 0;
			}
		}

		Widget claimButton = client.getWidget(CLAIM_BUTTON_WIDGET_ID);
		if (isNonZero((Widgets.isVisible(claimButton) ? constants[0] : constants[1]) ^ constants[1])) {
			claimButton.interact(decodedStrings[constants[7]], decodedStrings[constants[8]]);
			return constants[0] != 0;
		}

		npc.interact(decodedStrings[constants[9]]);

		return constants[0] != 0;
	}

    private static int[] initConstants() {
        int[] cons = new int[13];
        cons[0] = " ".length();
        cons[1] = (0x24 ^ 0x32) & ~(0x19 ^ 0xF);
        cons[2] = ~0x2804 & 0x2FF5;
        cons[3] = -(~0x20B8 & 0x2AB9) & (~0x4408 & 0x7FFF);
        cons[4] = ~0x26F5 & 0x25A26FF;
        cons[5] = "  ".length();
        cons[6] = -(~0x2400 & 0x67D9) & (~0x1021 & 0x25A53FF);
        cons[7] = "   ".length();
        cons[8] = 0x5B ^ 0x31 ^ (5 ^ 0x6B);
        cons[9] = 0x53 ^ 0x79 ^ (0x5C ^ 0x73);
        cons[10] = 0x59 ^ 0x5F;
        cons[11] = 0x35 ^ 0x32;
        cons[12] = 167 + 114 - 263 + 157 ^ 4 + 165 - 100 + 98;
        return cons;
    }

    private static String[] initStrings() {
        String[] strs = new String[constants[11]];
        strs[constants[1]] = decryptDes("", "");
        strs[constants[0]] = decryptCipher("", "");
        strs[constants[5]] = decodeXor("", "");
        strs[constants[7]] = decryptCipher("", "");
        strs[constants[8]] = decryptCipher("", "");
        strs[constants[9]] = decodeXor("", "");
        strs[constants[10]] = decodeXor("", "");
        return strs;
    }

    // Base64-decodes the text, then XORs each character with the repeating key
    private static String decodeXor(String str, String key) {
        str = new String(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int j = constants[1];
        char[] chars = str.toCharArray();
        int length = chars.length;
        int i = constants[1];
        while (isLessThan(i, length)) {
            char c = chars[i];
            sb.append((char) (c ^ keyChars[j % keyChars.length]));
            j++;
            i++;
        }
        return String.valueOf(sb);
    }

    private static String decryptDes(String cipherText, String secretKey) {
        try {
            SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(secretKey.getBytes(StandardCharsets.UTF_8)), constants[12]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[5], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String decryptCipher(String cipherText, String secretKey) {
        try {
            SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(secretKey.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[5], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static boolean isLessThan(int left, int right) {
        return left < right;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }
}
