package gg.normetro.zulrah.tasks.loot;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.zulrah.SquireZulrahConfig;
import gg.normetro.zulrah.domain.BankTeleportItem;
import gg.normetro.zulrah.domain.VenomCure;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.unethicalite.api.items.Inventory;

@TaskDescriptor(name = "Teleporting out", priority = 1)
public class TeleportOut extends LootingTask {
    private static int[] intConstants;
    private static String[] stringConstants;

    static {
        initInts();
        initStrings();
    }

    private static boolean isAtLeast(int a, int b) {
        return a >= b;
    }

    private static boolean isZero(int a) {
        return a == 0;
    }

    private static void initStrings() {
        stringConstants = new String[intConstants[0]];
        stringConstants[intConstants[1]] = xorDecode("", "");
    }

    private static boolean isSame(Object a, Object b) {
        return a == b;
    }

    @Inject
    protected TeleportOut(Client client, SquireZulrahConfig config)  {
        super(client, config);
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    private static void initInts() {
        intConstants = new int[2];
        intConstants[0] = " ".length();
        intConstants[1] = (0xF ^ 0x48) & ~(0x4A ^ 0xD);
    }

    // Base64-decodes the data and XORs it with the repeating key
    private static String xorDecode(String data, String passKey) {
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] keyChars = passKey.toCharArray();
        int n = intConstants[1];
        char[] charArray;
        int length = (charArray = data.toCharArray()).length;
        int i = intConstants[1];
        while (isLess(i, length)) {
            char c = charArray[i];
            stringBuilder.append((char)(c ^ keyChars[n % keyChars.length]));
            ++n;
            ++i;
            "".length();
            if ("  ".length() <= 0) {
                return null;
            }
        }
        return String.valueOf(stringBuilder);
    }

    private static boolean isLess(int a, int b) {
        return a < b;
    }

    @Override
    public boolean execute() {
        int count = Inventory.getCount(it -> {
            final String[] array = new String[intConstants[0]];
            array[intConstants[1]] = stringConstants[intConstants[1]];
            return it.hasAction(array);
        });
        int cureReady;
        if (isZero(Inventory.contains(cure -> cure.getName().startsWith(config.cure().getName())) ? 1 : 0) && !isSame(config.cure(), VenomCure.IGNORE)) {
            cureReady = intConstants[1];
            "".length();
            if (null != null) {
                return " ".length() < ((0x17 ^ 0x2B ^ (0x12 ^ 0x20)) & (18 + 17 + 157 - 41 ^ 78 + 52 + 42 - 27 ^ -" ".length()));
            }
        }
        else {
            cureReady = intConstants[0];
        }
        if (isAtLeast(count, config.multiple()) && isNonZero(config.multiple()) && isNonZero(cureReady)) {
            return intConstants[1] != 0;
        }
        BankTeleportItem bankTeleport = config.bankTeleportItem();
        Item bankItem = Inventory.getFirst(i -> i.getName().startsWith(bankTeleport.getName()));
        if (isNotNull(bankItem)) {
            bankTeleport.getAction().accept(bankItem);
            return intConstants[0] != 0;
        }
        return config.bankLocation().getTraverse().getAsBoolean();
    }

    private static boolean isNonZero(int a) {
        return a != 0;
    }
}
