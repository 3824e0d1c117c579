package gg.normetro.zulrah.tasks.death;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;
import gg.normetro.zulrah.domain.DeathState;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.pathfinder.model.BankLocation;
import net.unethicalite.api.widgets.Prayers;

@TaskDescriptor(
        name = "Opening bank for zulrah teleport",
        priority = Integer.MAX_VALUE - 2,
        blocking = true
)
public class DeathOpenBank extends DeathTask {

    @Override
    public boolean execute() {
        Item item = Inventory.getFirst(constants[1] ^ constants[2]);
        if (isNotNull(item)) {
            plugin.setDeathState(DeathState.TRANSPORTING_ZULRAH);
            return constants[1] != 0;
        }

        if (isNonZero((Prayers.anyActive() ? constants[1] : constants[0]) ^ constants[0])) {
            Prayers.disableAll();
            return constants[0] != 0;
        }

        if (isNonZero((isAtZulandra() ? constants[1] : constants[0]) ^ constants[0])) return constants[1] != 0;
        if (isNonZero((Bank.isOpen() ? constants[1] : constants[0]) ^ constants[0])) return constants[1] != 0;

        BankLocation bankLocation = BankLocation.getNearest();
        if (isNull(bankLocation)) return constants[1] != 0;

        if (isNonZero((Bank.open() ? constants[1] : constants[0]) ^ constants[0])) return constants[0] != 0;

        if (isNonZero((Movement.shouldWalk() ? constants[1] : constants[0]) ^ constants[0]))
            Movement.walkTo(bankLocation.getArea());

        return constants[0] != 0;
    }

    @Inject
    public DeathOpenBank(SquireZulrahConfig config, SquireZulrah squire, Client client) {
        super(config, squire, client, DeathState.BANKING);
    }

    private static final int[] constants = initConstants();

    private static int[] initConstants() {
        int[] cons = new int[3];
        cons[0] = " ".length();
        cons[1] = (0x30 ^ 0x22) & ~(0x61 ^ 0x73);
        cons[2] = ~0x964 & 0x3BEE;
        return cons;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    private static boolean isNull(Object object) {
        return object == null;
    }
}
