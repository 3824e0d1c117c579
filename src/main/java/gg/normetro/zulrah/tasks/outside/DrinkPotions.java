package gg.normetro.zulrah.tasks.outside;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.zulrah.SquireZulrahConfig;
import gg.normetro.zulrah.domain.Potion;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.unethicalite.api.items.Inventory;

@TaskDescriptor(name = "Drinking potions", priority = 5)
public class DrinkPotions extends OutsideTask {
    private static int[] intConstants;
    private static String[] stringConstants;

    static {
        initInts();
        initStrings();
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static String decryptBlowfish(String encryptedMessage, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance(
                    "").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(intConstants[2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(
                    encryptedMessage.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static void initInts() {
        intConstants = new int[3];
        intConstants[0] = (0x55 ^ 0x24 ^ (0x86 ^ 0xB1)) & (21 + 107 + 25 + 41 ^ 37 + 1 + 93 + 1 ^ -" ".length());
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();
    }

    private static void initStrings() {
        stringConstants = new String[intConstants[1]];
        stringConstants[intConstants[0]] = decryptBlowfish("", "");
    }

    @Override
    public boolean execute() {
        for (final Potion p : Potion.values()) {
            if (isZero(p.isSkillBoosted() ? 1 : 0)) {
                final Item item = Inventory.getFirst(it -> it.getName().startsWith(p.getName()));

                if (!isNull(item)) {
                    item.interact(stringConstants[intConstants[0]]);
                    return intConstants[1] != 0;
                }
                "".length();
                if ("   ".length() > "   ".length()) {
                    return ((0x79 ^ 0x20) & ~(8 ^ 0x51)) != 0;
                }
            }
        }
        return intConstants[0] != 0;
    }

    @Inject
    protected DrinkPotions(Client client, SquireZulrahConfig config) {
        super(client, config);
    }

    private static boolean isNull(Object object) {
        return object == null;
    }
}
