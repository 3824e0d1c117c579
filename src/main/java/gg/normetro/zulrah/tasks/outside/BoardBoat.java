package gg.normetro.zulrah.tasks.outside;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;
import gg.normetro.zulrah.domain.DeathState;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.runelite.api.Client;
import net.runelite.api.TileObject;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.movement.Movement;

@TaskDescriptor(name = "Boarding boat", priority = 10)
public class BoardBoat extends OutsideTask
{
    private final SquireZulrah plugin;
    private static String[] stringConstants;
    private static int[] intConstants;

    static
    {
        initInts();
        initStrings();

        SACRIFICIAL_BOAT = intConstants[2];
    }

    private static final int SACRIFICIAL_BOAT;

    private static boolean isLess(int a, int b)
    {
        return a < b;
    }

    @Inject
    protected BoardBoat(Client client, SquireZulrahConfig config, SquireZulrah plugin)
    {
        super(client, config);
        this.plugin = plugin;
    }

    private static void initInts()
    {
        intConstants = new int[3];
        intConstants[0] = "   ".length() & ("   ".length() ^ -" ".length());
        intConstants[1] = " ".length();
        intConstants[2] = ~8 & 0x275C;
    }

    // Base64-decodes the text and XORs it with the repeating key
    private static String xorDecode(String text, String key)
    {
        text = new String(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int j = intConstants[0];
        char[] charArray = text.toCharArray();
        int len = charArray.length;
        int x = intConstants[0];
        while (isLess(x, len))
        {
            char c = charArray[x];
            sb.append((char) (c ^ keyChars[j % keyChars.length]));
            ++j;
            ++x;
            "".length();
            if (-(0x47 ^ 0x66 ^ (0x81 ^ 0xB1)) >= 0)
            {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    private static boolean isNotSame(Object a, Object b)
    {
        return a != b;
    }

    @Override
    public boolean execute()
    {
        if (isNotSame(plugin.getDeathState(), DeathState.DONE))
        {
            return intConstants[0] != 0;
        }

        TileObject boat = TileObjects.getNearest(SACRIFICIAL_BOAT);

        if (isNotNull(boat) && !isZero(Movement.shouldWalk() ? 1 : 0))
        {
            boat.interact(stringConstants[intConstants[0]]);
            return intConstants[1] != 0;
        }
        return intConstants[0] != 0;
    }

    private static void initStrings()
    {
        stringConstants = new String[intConstants[1]];
        stringConstants[intConstants[0]] = xorDecode("", "");
    }

    private static boolean isNotNull(Object object)
    {
        return object != null;
    }

    private static boolean isZero(int value)
    {
        return value == 0;
    }
}
