package gg.normetro.zulrah.tasks.loot;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.zulrah.SquireZulrahConfig;
import gg.normetro.zulrah.domain.VenomCure;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.TileObject;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.widgets.Dialog;

@TaskDescriptor(name = "Returning to Zul'Andra", priority = 10, blocking = true)
public class ReturnZulandra extends LootingTask {
    @Inject
    protected ReturnZulandra(
        Client client,
        SquireZulrahConfig config) {
        super(client, config);
    }

    private static final String[] actions;
    static {
        actions = new String[]{
            xor("", ""),
            desDecrypt("", ""),
            cipher("", "")
        };
    }

    @Override
    public boolean execute() {
        // Not enough matching items, or the threshold is disabled.
        final int foodCount = Inventory.getCount(item -> item.hasAction(actions[2]));
        if (
            foodCount < config.multiple() ||
            config.multiple() == 0
        ) {
            return false;
        }

        // We do not have any antivenom left and the cure is not ignored.
        int antivenom = 1;
        if (
            !Inventory.contains(item -> item.getName().startsWith(config.cure().getName())) &&
            (config.cure() != VenomCure.IGNORE)
        ) {
            antivenom = 0;
        }

        if (antivenom == 0) {
            return false;
        }

        // Chat dialog option
        if (Dialog.isViewingOptions()) {
            Dialog.chooseOption(actions[0]);
            return true;
        }

        TileObject obj = TileObjects.getNearest(11701);
        if (obj == null) {
            return false;
        }
        obj.interact(actions[1]);

        return true;
    }

    private static String xor(String string, String key)
    {
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        StringBuilder modified = new StringBuilder();
        string = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

        for (char c : string.toCharArray())
        {
            modified.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
        }

        return String.valueOf(modified);
    }

    private static String cipher(String encCommand, String key)
    {
        try
        {
            byte[] decoded = Base64.getDecoder().decode(encCommand.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(decoded), StandardCharsets.UTF_8);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        return null;
    }

    private static String desDecrypt(String encCommand, String key)
    {
        try {
            byte[] digestOfPassword = MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8));
            byte[] keyBytes = Arrays.copyOf(digestOfPassword, 8);
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encCommand.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }

        return null;
    }
}
