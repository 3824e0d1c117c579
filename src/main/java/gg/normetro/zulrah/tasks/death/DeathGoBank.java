package gg.normetro.zulrah.tasks.death;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;
import gg.normetro.zulrah.domain.DeathState;

import net.runelite.api.Client;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.pathfinder.model.BankLocation;
import net.unethicalite.api.widgets.Prayers;

@TaskDescriptor(
        name = "Walking to bank (death)",
        priority = Integer.MAX_VALUE - 5,
        blocking = true
)
public class DeathGoBank extends DeathTask {

    @Inject
    public DeathGoBank(SquireZulrahConfig config, SquireZulrah squire, Client client) {
        super(config, squire, client, DeathState.BANKING);
    }

    @Override
    public boolean execute() {
        if (isNonZero((isAtZulandra() ? constants[1] : constants[0]) ^ constants[0])) return constants[0] != 0;
        if (isNonZero((Bank.isOpen() ? constants[1] : constants[0]) ^ constants[0])) return constants[0] != 0;

        BankLocation bankLocation = BankLocation.getNearest();
        if (isNull(bankLocation)) return constants[0] != 0;

        WorldPoint playerLocation = Players.getLocal().getWorldLocation();
        if (isNonZero((bankLocation.getArea().contains2D(playerLocation) ? constants[1] : constants[0]) ^ constants[0]))
            return constants[0] != 0;

        if (isNonZero((Prayers.anyActive() ? constants[1] : constants[0]) ^ constants[0])) {
            Prayers.disableAll();
            return constants[1] != 0;
        }

        if (isNonZero((Movement.shouldWalk() ? constants[1] : constants[0]) ^ constants[0]))
            Movement.walkTo(bankLocation.getArea());

        return constants[1] != 0;
    }

    private static final int[] constants = initConstants();

    private static int[] initConstants() {
        int[] cons = new int[2];
        cons[0] = (0xF7 ^ 0xAD) & ~(0x44 ^ 0x1E);
        cons[1] = " ".length();
        return cons;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean isNull(Object object) {
        return object == null;
    }
}
