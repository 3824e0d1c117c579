/*
 * Interacts with the nearest tile object of id 26645, but only when the plugin's death state is
 * DONE, the configured transport is ZUL_ANDRA_TELEPORT, the player is in region 13130 and a new
 * InventorySetup reports a matching inventory. The static block derives the constants table, then
 * builds ACTIONS from it. run returns true only after sending the interaction and false on each
 * other path.
 */
package gg.normetro.zulrah.tasks.traverse;

import gg.normetro.api.InventorySetup;
import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;
import gg.normetro.zulrah.domain.DeathState;
import gg.normetro.zulrah.domain.ZulrahTransport;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.TileObject;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;

@TaskDescriptor(name = "Teleporting to Zul-andra")
public class TeleportScroll extends Task
{
    private final SquireZulrahConfig config;
    private final Client client;
    private final SquireZulrah plugin;

    /**
     * Index 0 is 0, 1 is 1, 2 is 26645 and 3 is 13130; index 1 is also the length of the id and
     * action arrays.
     */
    private static int[] constants;

    private static String[] ACTIONS;

    @Inject
    public TeleportScroll(SquireZulrah plugin, Client client, SquireZulrahConfig config)
    {
        this.plugin = plugin;
        this.client = client;
        this.config = config;
    }

    public boolean run()
    {
        // Enum values compare by reference, so any state other than DONE, null included, returns
        // false.
        if (isNotSame(plugin.getDeathState(), DeathState.DONE))
        {
            return constants[0] != 0;
        }
        if (isNotSame(config.transport(), ZulrahTransport.ZUL_ANDRA_TELEPORT))
        {
            return constants[0] != 0;
        }
        final int[] ids = new int[constants[1]];
        ids[constants[0]] = constants[2];
        final TileObject obj = TileObjects.getNearest(ids);
        // With no matching object nearby, control falls through to the final false.
        if (isNotNull(obj))
        {
            if (notEquals(Players.getLocal().getWorldLocation().getRegionID(), constants[3]))
            {
                return constants[0] != 0;
            }

            InventorySetup inventorySetup = inventory();
            // A match maps to constants[2] (26645, non-zero) and a mismatch maps to 0, so only a
            // matching inventory lets the interaction go ahead.
            if (isZero(inventorySetup.matchesInventory() ? constants[2] : constants[0]))
            {
                return constants[0] != 0;
            }

            obj.interact(ACTIONS[constants[0]]);

            return constants[1] != 0;
        }
        return constants[0] != 0;
    }

    private static void initConstants()
    {
        constants = new int[4];
        // Both bracketed halves reduce to 24 (160 ^ 184 and 223 ^ 199 ^ -1 gives ~24), so
        // constants[0] is 24 & ~24 = 0. constants[2] is 0x7F3D without the bits of 0x1728, 0x6815
        // = 26645.
        constants[0] = (137 + 8 - 75 + 90
                ^ 92 + 96 - 178 + 174)
                & (52 + 7 - 15 + 179
                ^ 63 + 135 - 195 + 196
                ^ -" ".length());
        constants[1] = " ".length();
        constants[2] = ~0x1728
                & 0x7F3D;
        constants[3] = ~0x480
                & 0x37CA;
    }

    private static boolean isNotNull(final Object o)
    {
        return o != null;
    }

    private static boolean isLessThan(final int left, final int right)
    {
        return left < right;
    }

    private static boolean isZero(final int n)
    {
        return n == 0;
    }

    private static boolean notEquals(final int left, final int right)
    {
        return left != right;
    }

    private static boolean isNotSame(final Object left, final Object right)
    {
        return left != right;
    }

    private static void initActions()
    {
        // Holds a single slot, filled at index 0, which run reads as ACTIONS[constants[0]].
        ACTIONS = new String[constants[1]];
        ACTIONS[constants[0]] = decodeXor("", "");
    }

    private InventorySetup inventory()
    {
        // A new InventorySetup is made on each call, so every check in run uses a fresh instance.
        return new InventorySetup();
    }

    // Decodes Base64, then XORs each char with the repeating key
    private static String decodeXor(String base64Encoded, String key) {
        base64Encoded = new String(Base64.getDecoder().decode(base64Encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decodedBuilder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        // Both indices start at constants[0], which is 0, and advance together while the modulo
        // wraps the key. For example, key "k" on decoded "ab" XORs each char with 'k', and 'a'
        // (0x61) ^ 0x6B gives 0x0A.
        int keyIndex = constants[0];
        char[] base64Chars = base64Encoded.toCharArray();
        int base64Length = base64Chars.length;
        int charIndex = constants[0];

        while (isLessThan(charIndex, base64Length)) {
            char decodedChar = base64Chars[charIndex];
            // The key must be non-empty whenever the decoded text is, otherwise the modulo divides
            // by zero and throws ArithmeticException.
            decodedBuilder.append((char) (decodedChar ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            keyIndex++;
            charIndex++;
            "".length();
            if ("   ".length() < 0) {
                return null;
            }
        }
        return String.valueOf(decodedBuilder);
    }

    static
    {
        // The constants must be filled before initActions, which sizes and indexes ACTIONS and
        // runs decodeXor from them.
        initConstants();
        initActions();
    }
}
