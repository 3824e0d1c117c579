package gg.normetro.zulrah.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDescriptor;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;

@TaskDescriptor(
        name = "Equipping recoil ring",
        priority = Integer.MAX_VALUE,
        blocking = true
)
public class EquipRecoil extends Task {

    private static final int RING_OF_RECOIL = 2550;

    // Encoded string table, decoded once when the class loads
    private static String[] strings;

    static {
        initStrings();
    }

    @Override
    public boolean run() {
        Item equippedRing = Equipment.fromSlot(EquipmentInventorySlot.RING);
        if (equippedRing != null && equippedRing.getId() == RING_OF_RECOIL) return false;

        Item recoilItem = Inventory.getFirst(RING_OF_RECOIL);
        if (recoilItem == null) return false;

        recoilItem.interact(strings[0]);
        return true;
    }

    private static void initStrings() {
        strings = new String[1];
        strings[0] = decrypt("", "");
    }

    private static String decrypt(String strToDecrypt, String secret) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(secret.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(strToDecrypt.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
