package gg.normetro.zulrah.tasks.fight;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.zulrah.SquireZulrahConfig;
import gg.normetro.zulrah.manager.ZulrahTracker;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.runelite.api.Client;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.pathfinder.model.TeleportItem;

@TaskDescriptor(name = "Panic tping", priority = Integer.MAX_VALUE, blocking = true)
public class PanicTP extends ZulrahTask
{
    private static final String ITEM_ACTION = decodeXor("", "");

    @Inject
    protected PanicTP(ZulrahTracker zulrahTracker, Client client, SquireZulrahConfig config)
    {
        super(zulrahTracker, client, config);
    }

    @Override
    public boolean execute()
    {
        if (!client.isInInstancedRegion()) return false;
        if (Inventory.getCount(item -> item.hasAction(action -> ITEM_ACTION.equals(action))) > 0)
            return false;
        if (Combat.getCurrentHealth() > config.eatAtHP()) return false;

        for (TeleportItem teleport : TeleportItem.values())
        {
            if (Inventory.contains(teleport.getItemId()))
            {
                Inventory.getFirst(teleport.getItemId()).interact(teleport.getAction());
                return true;
            }

            if (Equipment.contains(teleport.getItemId()))
            {
                Equipment.getFirst(teleport.getItemId()).interact(teleport.getAction());
                return true;
            }
        }

        return false;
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
}
