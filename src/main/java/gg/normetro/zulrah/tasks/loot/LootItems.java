package gg.normetro.zulrah.tasks.loot;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.zulrah.SquireZulrahConfig;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.TileItem;
import net.unethicalite.api.entities.TileItems;
import net.unethicalite.api.items.Inventory;

@TaskDescriptor(name = "Looting items", priority = 10, blocking = true)
public class LootItems extends LootingTask {
    @Inject
    protected LootItems(
        Client client,
        SquireZulrahConfig config) {
        super(client, config);
    }

    private static final String[] actions;

    static {
        actions = new String[]{xor("", ""), xor("", ""), xor("", "")};
    }

    @Override
    public boolean execute() {
        List<TileItem> items = TileItems.getAll();
        if (items.isEmpty()) {
            return false;
        }

        if (Inventory.isFull()) {
            Item food = Inventory.getFirst(
                item -> item.hasAction(action -> actions[2].equals(action)));
            if (food == null) {
                return false;
            }
            food.interact(actions[0]);
        }

        items.get(0).interact(actions[1]);
        return true;
    }

    private static String xor(String string, String key)
    {
        string = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder modified = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;

        for (char c : string.toCharArray())
        {
            modified.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
        }

        return String.valueOf(modified);
    }
}
