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

import net.runelite.api.ChatMessageType;
import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.events.ChatMessage;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.items.Inventory;

@TaskDescriptor(name = "Eating for space", priority = Integer.MAX_VALUE, register = true)
public class EatForSpace extends ZulrahTask
{
    private static final String INTERACT_ACTION = decryptDes("", "");
    private static final String MESSAGE_TEXT = decodeXor("", "");
    private static final String FILTER_ACTION = decryptDes("", "");

    private boolean eating = false;

    @Inject
    protected EatForSpace(ZulrahTracker zulrahTracker, Client client, SquireZulrahConfig config)
    {
        super(zulrahTracker, client, config);
    }

    @Override
    public boolean execute()
    {
        if (!eating)
        {
            return false;
        }

        eating = false;
        Item food = Inventory.getFirst(item -> item.hasAction(action -> FILTER_ACTION.equals(action)));
        if (food == null)
        {
            return false;
        }
        food.interact(INTERACT_ACTION);

        return true;
    }

    // Decrypts a Base64 encoded DES ciphertext with a key derived from the given key string
    private static String decryptDes(String data, String key)
    {
        try
        {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))),
                StandardCharsets.UTF_8);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    // Decodes a Base64 string and XORs it with the key
    private static String decodeXor(String encoded, String key)
    {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder out = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int idx = 0;
        for (char c : encoded.toCharArray())
        {
            out.append((char) (c ^ keyChars[idx % keyChars.length]));
            ++idx;
        }
        return String.valueOf(out);
    }


    @Subscribe
    public void onChatMessage(ChatMessage chatMessage)
    {
        if (chatMessage.getType() != ChatMessageType.GAMEMESSAGE) return;


        if (!chatMessage.getMessage().contains(MESSAGE_TEXT)) return;

        eating = true;
    }
}
