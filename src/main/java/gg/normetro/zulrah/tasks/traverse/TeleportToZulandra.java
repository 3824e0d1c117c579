/*
 * Decides whether to leave for Zul-andra and takes one step toward it. run requires death state
 * DONE and no loaded instanced region equal to 9008. It also checks the count of inventory items
 * offering ACTIONS[1], needs the venom cure present unless it is IGNORE, and needs the player to
 * be neither in the bank region nor at the walk target (2200, 3056, 0). Next it uses ACTIONS[0] on
 * the nearest object of id 26645. With no such object, it walks toward the target when the player
 * is outside region 12344. The static block builds constants, then ACTIONS, then the derived
 * static fields, in that order, and run returns true only on the acting paths.
 */
package gg.normetro.zulrah.tasks.traverse;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;
import gg.normetro.zulrah.domain.DeathState;
import gg.normetro.zulrah.domain.VenomCure;
import gg.normetro.zulrah.manager.GearManager;
import gg.normetro.zulrah.manager.ZulrahTracker;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;

@TaskDescriptor(name = "Traversing to Zul-andra")
public class TeleportToZulandra extends Task
{
    private final SquireZulrahConfig config;
    private final SquireZulrah plugin;
    private final ZulrahTracker tracker;
    private final Client client;

    /**
     * Index 0 is 0, 1 is 9008, 2 is 1, 3 is 16, 4 is 26645, 5 is 12344, 6 is 4, 7 is 8751, 8 is
     * 10068, 9 is 2200, 10 is 3056, 11 is 2 and 12 is 8.
     */
    private static int[] constants;

    private static final int ZULRAH_REGION_ID;
    private static final int SACRIFICIAL_BOAT;
    /**
     * Set in the static block to (2200, 3056, plane 0); run treats a player within 16 tiles of it,
     * with an x of 2200 or more, as already there.
     */
    private static final WorldPoint WORLD_POINT;

    private static String[] ACTIONS;

    @Inject
    protected TeleportToZulandra(SquireZulrahConfig config, SquireZulrah plugin, ZulrahTracker tracker, Client client, GearManager gearManager)
    {
        this.config = config;
        this.plugin = plugin;
        this.tracker = tracker;
        this.client = client;
    }

    public boolean run()
    {
        if (notSame(plugin.getDeathState(), DeathState.DONE))
        {
            return constants[0] != 0;
        }

        final WorldPoint worldPoint = Players.getLocal().getWorldLocation();
        // Only instanced scenes are scanned, and any loaded map region equal to constants[1]
        // (9008) ends the task with false.
        if (isNonZero(client.isInInstancedRegion() ? constants[2] : constants[0]))
        {
            final int[] mapRegions = client.getMapRegions();
            for (int length = mapRegions.length, i = constants[0]; isLessThan(i, length); ++i)
            {
                final int region = mapRegions[i];
                if (isEqual(region, constants[1]))
                {
                    return constants[0] != 0;
                }
            }
        }
        // Counts inventory items that offer ACTIONS[1]; the one-element action array is rebuilt
        // for every item tested.
        final int count = Inventory.getCount(item ->
        {
            final String[] array = new String[constants[2]];
            array[constants[0]] = TeleportToZulandra.ACTIONS[constants[2]];
            return item.hasAction(array);
        });
        // Not ready to leave while the configured venom cure is missing
        final int cureReady = isZero(Inventory.contains(item -> item.getName().startsWith(config.cure().getName())) ? constants[2] : constants[0]) ? (isSame(config.cure(), VenomCure.IGNORE) ? constants[2] : constants[0]) : constants[2];
        // cureReady is 1 when some item name starts with the cure's name; otherwise it is 1 only
        // for VenomCure.IGNORE. The task stops when count is below multiple, when cureReady is 0,
        // or when multiple is 0 and count is below foodAmount plus karambwans. For example,
        // multiple 0, food 10, karambwans 4 and count 12 stops it because 12 < 14.
        if (!isAtLeast(count, config.multiple()) ||
                !isNonZero(cureReady) ||
                (isZero(config.multiple()) && isLessThan(count, config.foodAmount() + config.karambwans()))) {
            return constants[0] != 0;
        }
        // Standing in the configured bank location's region ends the task with false.
        if (isEqual(worldPoint.getRegionID(), config.bankLocation().getRegionID()))
        {
            return constants[0] != 0;
        }
        // constants[3] is 16, so a player at most 16 tiles from WORLD_POINT with x at least 2200
        // counts as arrived.
        if (isAtMost(TeleportToZulandra.WORLD_POINT.distanceTo(worldPoint), constants[3]) && isAtLeast(worldPoint.getX(), TeleportToZulandra.WORLD_POINT.getX()))
        {
            return constants[0] != 0;
        }
        final int[] ids = new int[constants[2]];
        ids[constants[0]] = constants[4];
        final TileObject boat = TileObjects.getNearest(ids);
        // With no object of id 26645, a player outside region 12344 walks toward WORLD_POINT and
        // gets true, while one inside that region gets false.
        if (isNull(boat))
        {
            if (notEquals(worldPoint.getRegionID(), constants[5]))
            {
                return teleportZulAndra();
            }
            return constants[0] != 0;
        }
        boat.interact(ACTIONS[constants[0]]);

        // Passes constants[6], which is 4, to the inherited sleep after sending the interaction
        // and before reporting true.
        sleep(constants[6]);

        return constants[2] != 0;
    }

    private static void initConstants()
    {
        constants = new int[13];
        // Each bracketed half reduces to 49 (246 ^ 199, and 0x10 ^ 0x21 ^ -1 gives ~0x31), so
        // constants[0] is 49 & ~49 = 0. constants[1] is -0x484A & 0x6B79 = 0x2330 = 9008.
        constants[0] = (0 + 167 - 163 + 242
                ^ 0 + 102 - -51 + 46)
                & (0x50
                ^ 0x40
                ^ (0x9B
                ^ 0xBA)
                ^ -" ".length());
        constants[1] = -(~0x3315
                & 0x7B5F)
                & (~0x1486
                & 0x7FFF);
        constants[2] = " ".length();
        constants[3] = 0
                ^ 0x10;
        constants[4] = ~0x140A
                & 0x7C1F;
        constants[5] = -(~0x2211
                & 0x6ED3)
                & (~6
                & 0x7CFF);
        constants[6] = 0x23
                ^ 0x27;
        constants[7] = ~0x5D40
                & 0x7F6F;
        constants[8] = -(~0x2203
                & 0x6AAF)
                & (~0x1000
                & 0x7FFF);
        constants[9] = ~0x5604
                & 0x5E9C;
        constants[10] = ~0x1006
                & 0x1BF6;
        constants[11] = "  ".length();
        // 0x16 ^ 0x45 is 0x53 and 0xC6 ^ 0x9D is 0x5B, so constants[12] is 8, the number of digest
        // bytes decryptDes keeps as its DES key.
        constants[12] = 0x16
                ^ 0x45
                ^ (0xC6
                ^ 0x9D);
    }

    private static boolean isNonZero(final int n)
    {
        return n != 0;
    }

    private static boolean isLessThan(final int left, final int right)
    {
        return left < right;
    }

    private static boolean isZero(final int n)
    {
        return n == 0;
    }

    private static boolean isAtLeast(final int left, final int right)
    {
        return left >= right;
    }

    private static boolean isNull(final Object o)
    {
        return o == null;
    }

    private static boolean notEquals(final int left, final int right)
    {
        return left != right;
    }

    private static boolean isAtMost(final int left, final int right)
    {
        return left <= right;
    }

    private static boolean isSame(final Object left, final Object right)
    {
        return left == right;
    }

    private static boolean isEqual(final int left, final int right)
    {
        return left == right;
    }

    private static boolean notSame(final Object left, final Object right)
    {
        return left != right;
    }

    private static void initActions()
    {
        // Has two slots: index 0 comes from decryptDes and is used on the object in run, and index
        // 1 (constants[2]) comes from decodeXor and feeds the inventory count filter.
        ACTIONS = new String[constants[11]];
        ACTIONS[constants[0]] = decryptDes("", "");
        ACTIONS[constants[2]] = decodeXor("", "");
    }

    private boolean teleportZulAndra()
    {
        // walkTo is sent only when Movement.shouldWalk allows it, but the method returns true
        // either way, including calls where no step is sent.
        if (isNonZero(Movement.shouldWalk() ? constants[2] : constants[0]))
        {
            Movement.walkTo(TeleportToZulandra.WORLD_POINT);
        }

        return constants[2] != 0;
    }

    // Decodes Base64, then XORs each char with the repeating key
    private static String decodeXor(String base64Encoded, String key) {
        base64Encoded = new String(Base64.getDecoder().decode(base64Encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decodedBuilder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        // Both indices start at 0 and advance in step; keyIndex % keyChars.length wraps the key,
        // so the key must be non-empty whenever the decoded text is, or the modulo throws
        // ArithmeticException.
        int keyIndex = constants[0];
        char[] base64Chars = base64Encoded.toCharArray();
        int base64Length = base64Chars.length;
        int charIndex = constants[0];

        while (isLessThan(charIndex, base64Length)) {
            char decodedChar = base64Chars[charIndex];
            decodedBuilder.append((char) (decodedChar ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            keyIndex++;
            charIndex++;
            "".length();
            if (-("   ".length() ^ (0x3C ^ 0x38)) > 0) {
                return null;
            }
        }
        return String.valueOf(decodedBuilder);
    }

    // Decrypts Base64 DES ciphertext with a key cut from the digest of the password
    private static String decryptDes(final String encoded, final String password)
    {
        try
        {
            final byte[] digest = MessageDigest
                    .getInstance("")
                    .digest(password.getBytes(StandardCharsets.UTF_8));
            // Arrays.copyOf keeps the first 8 digest bytes, the key length DES takes. Mode
            // constants[11], which is 2, is Cipher.DECRYPT_MODE, and any exception is printed and
            // returns null.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays
                    .copyOf(digest, constants[12]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(TeleportToZulandra.constants[11], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            return null;
        }
    }

    static
    {
        // initConstants must come first, since initActions sizes ACTIONS with constants[11] and
        // both decoders read indices and modes from the table.
        initConstants();
        initActions();
        // These static finals read from the table, so they can only be assigned after
        // initConstants has run.
        ZULRAH_REGION_ID = TeleportToZulandra.constants[7];
        SACRIFICIAL_BOAT = TeleportToZulandra.constants[8];
        WORLD_POINT = new WorldPoint(TeleportToZulandra.constants[9], TeleportToZulandra.constants[10], TeleportToZulandra.constants[0]);
    }
}
