package gg.normetro.zulrah.tasks.outside;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.zulrah.SquireZulrahConfig;
import gg.normetro.zulrah.domain.VenomCure;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.unethicalite.api.items.Inventory;

public abstract class OutsideTask extends Task
{
    private static int[] intConstants;
    private static final int ZULRAH_REGION_ID;
    private final Client client;
    protected final SquireZulrahConfig config;
    private static String[] stringConstants;

    static
    {
        initInts();
        initStrings();

        ZULRAH_REGION_ID = intConstants[2];
    }

    private static boolean isSame(Object a, Object b)
    {
        return a == b;
    }

    private static String decryptDes(String message, String key)
    {
        try
        {
            SecretKeySpec secretKey = new SecretKeySpec(
                    Arrays.copyOf(MessageDigest.getInstance(
                            "").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[3]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[4], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(message.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    public boolean run()
    {
        if (isNonZero(client.isInInstancedRegion() ? 1 : 0))
        {
            return intConstants[0] != 0;
        }

        int potionCount = Inventory.getCount(item -> {
            final String[] array = new String[intConstants[1]];
            array[intConstants[0]] = stringConstants[intConstants[0]];
            return item.hasAction(array);
        });

        int cureReady;
        if (isZero(Inventory.contains(cure -> cure.getName().startsWith(config.cure().getName())) ? 1 : 0) && !isSame(config.cure(), VenomCure.IGNORE))
        {
            cureReady = intConstants[0];
            "".length();
            if (null != null)
            {
                return ((0x4F ^ 0x27 ^ (0x74 ^ 0x12)) & (26 + 100 - 47 + 105 ^ 47 + 124 - 124 + 135 ^ -" ".length()) & " ".length()) != 0;
            }
        } else
        {
            cureReady = intConstants[1];
        }
        if (isAtLeast(potionCount, config.multiple()) && (!isZero(config.multiple()) || isAtLeast(potionCount, config.foodAmount())) && !isZero(cureReady))
        {
            int result;
            int inZulrahRegion = intConstants[0];
            for (final int region : client.getMapRegions())
            {
                if (isEqual(region, ZULRAH_REGION_ID))
                {
                    inZulrahRegion = intConstants[1];
                    "".length();
                    if (null != null)
                    {
                        return ((0x11 ^ 7) & ~(0xBF ^ 0xA9) & " ".length()) != 0;
                    }
                    break;
                }
            }

            if (isNonZero(inZulrahRegion) && isNonZero(execute() ? 1 : 0))
            {
                result = intConstants[1];
                "".length();
                if ("  ".length() < 0)
                {
                    return ((0x55 ^ 0x20 ^ (0x13 ^ 0x2F)) & (0x7C ^ 0x51 ^ (0x7D ^ 0x19) ^ -" ".length()) & " ".length()) != 0;
                }
            } else
            {
                result = intConstants[0];
            }
            return (result & " ".length()) != 0;
        }
        return intConstants[0] != 0;
    }

    private static boolean isNonZero(int value)
    {
        return value != 0;
    }

    private static boolean isZero(int value)
    {
        return value == 0;
    }

    private static void initStrings()
    {
        stringConstants = new String[intConstants[1]];
        stringConstants[intConstants[0]] = decryptDes("", "ImNeg");
    }

    protected OutsideTask(Client client, SquireZulrahConfig config)
    {
        this.client = client;
        this.config = config;
    }

    private static boolean isAtLeast(int a, int b)
    {
        return a >= b;
    }

    private static boolean isEqual(int a, int b)
    {
        return a == b;
    }

    private static void initInts()
    {
        intConstants = new int[5];
        intConstants[0] = (0x5F ^ 0x45) & ~(0x61 ^ 0x7B);
        intConstants[1] = " ".length();
        intConstants[2] = ~0x5CD0 & 0x7EFF;
        intConstants[3] = 0x71 ^ 0x79;
        intConstants[4] = "  ".length();
    }

    public abstract boolean execute();
}
