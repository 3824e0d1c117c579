package gg.normetro.zulrah.tasks.fight;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.zulrah.SquireZulrahConfig;
import gg.normetro.zulrah.manager.ZulrahTracker;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.ItemID;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Inventory;

@TaskDescriptor(
        name = "Eating",
        priority = 50
)
public class Eat extends ZulrahTask {
    private static final String QUICK_INTERACT_ACTION = decryptDes("", "");
    private static final String LOW_HEALTH_INTERACT_ACTION = decryptCipher("", "");
    private static final String KARAMBWAN_INTERACT_ACTION = decryptDes("", "");
    private static final String FALLBACK_FOOD_ACTION = decryptCipher("", "");
    private static final String PRIMARY_FOOD_ACTION = xorDecode("", "");

    @Inject
    protected Eat(ZulrahTracker tracker, Client client,
            SquireZulrahConfig config) {
        super(tracker, client, config);
    }

    private static String xorDecode(String encrypted,
            String key) {
        encrypted = new String(Base64.getDecoder()
                .decode(encrypted.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char aChar : encrypted.toCharArray()) {
            int xorVal = aChar ^ keyChars[keyIndex % keyChars.length];
            sb.append((char) xorVal);
            keyIndex++;
        }
        return String.valueOf(sb);
    }

    private static String decryptCipher(String encrypted,
            String key) {
        try {
            final MessageDigest sha = MessageDigest.getInstance("");
            final byte[] shaKey = sha.digest(key.getBytes(StandardCharsets.UTF_8));
            final SecretKeySpec secretKeySpec = new SecretKeySpec(shaKey, "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String decryptDes(String encrypted,
            String key) {
        try {
            final MessageDigest sha = MessageDigest.getInstance("");
            final byte[] shaKey = sha.digest(key.getBytes(StandardCharsets.UTF_8));
            final byte[] trimmedKey = Arrays.copyOf(shaKey, 8);
            final SecretKeySpec secretKeySpec = new SecretKeySpec(trimmedKey, "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean execute() {
        // Prefer food other than karambwans, which are combo-eaten below
        Item food = Inventory.getFirst(item -> item.hasAction(action -> PRIMARY_FOOD_ACTION.equals(action))
                && item.getId() != ItemID.COOKED_KARAMBWAN);
        if (food == null) {
            food = Inventory.getFirst(item -> item.hasAction(action -> FALLBACK_FOOD_ACTION.equals(action)));
            if (food == null) {
                return false;
            }
        }
        boolean inAutoAtkSequence = zulrahTracker.getSnake() != null && zulrahTracker.getSnake().getAnimation() == ZulrahTracker.ZULRAH_DISAPPEAR_ANIM;
        if (inAutoAtkSequence) {
            int missingHP = Combat.getMissingHealth();
            if (missingHP <= 20) {
                return false;
            }
            food.interact(QUICK_INTERACT_ACTION);
            return true;
        }
        if (Combat.getCurrentHealth() <= this.config.eatAtHP()) {
            food.interact(LOW_HEALTH_INTERACT_ACTION);
            Item karambwan = Inventory.getFirst(ItemID.COOKED_KARAMBWAN);
            if (karambwan != null && food.getId() != ItemID.COOKED_KARAMBWAN) {
                karambwan.interact(KARAMBWAN_INTERACT_ACTION);
            }
            return true;
        }
        return false;
    }
}
