package gg.normetro.zulrah.tasks.loot;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.zulrah.SquireZulrahConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.unethicalite.api.entities.NPCs;

public abstract class LootingTask extends Task {
    private final Client client;
    protected final SquireZulrahConfig config;
    private static final String[] npcNames;
    static {
        npcNames = new String[]{decrypt("", "")};
    }

    protected LootingTask(
        Client client,
        SquireZulrahConfig config)
    {
        this.client = client;
        this.config = config;
    }

    public abstract boolean execute();

    public boolean run()
    {
        if (!isAtZulrah())
        {
            return false;
        }

        NPC zulrah = NPCs.getNearest(npcNames[0]);
        if (zulrah != null)
        {
            return false;
        }

        return execute();
    }

    private boolean isAtZulrah()
    {
        // If we aren't in an instance, we are outside and cant be at Zul'rah :)
        if (!client.isInInstancedRegion())
        {
            return false;
        }

        // Get all regions loaded into the client.
        for (int region : client.getMapRegions())
        {
            if (region == 9008 || region == 9007)
            {
                return true;
            }
        }

        return false;
    }

    private static String decrypt(String encCommand, String key)
    {
        try
        {
            byte[] decoded = Base64.getDecoder().decode(encCommand.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(decoded), StandardCharsets.UTF_8);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        return null;
    }
}
