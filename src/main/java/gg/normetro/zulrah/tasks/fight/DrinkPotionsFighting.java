package gg.normetro.zulrah.tasks.fight;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.zulrah.SquireZulrahConfig;
import gg.normetro.zulrah.domain.Potion;
import gg.normetro.zulrah.manager.ZulrahTracker;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.unethicalite.api.items.Inventory;

@TaskDescriptor(
        name = "Drinking potions",
        priority = 5
)
public class DrinkPotionsFighting extends ZulrahTask {
    private static final String POTION_ACTION = decryptBlowfish("", "");

    @Inject
    protected DrinkPotionsFighting(ZulrahTracker tracker,
            Client client, SquireZulrahConfig config) {
        super(tracker, client, config);
    }

    @Override
    public boolean execute() {
        for (Potion potion : Potion.values()) {
            if (potion.isSkillBoosted()) {
                continue;
            }
            Item pot = Inventory.getFirst(item -> item.getName().startsWith(potion.getName()));
            if (pot != null) {
                pot.interact(POTION_ACTION);
                return true;
            }
        }
        return false;
    }

    private static String decryptBlowfish(String encrypted,
            String key) {
        try {
            final MessageDigest sha = MessageDigest.getInstance("");
            final byte[] shaKey = sha.digest(key.getBytes(StandardCharsets.UTF_8));
            final SecretKeySpec secretKeySpec = new SecretKeySpec(shaKey, "Blowfish");
            final Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
