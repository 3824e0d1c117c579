package gg.normetro.zulrah.tasks.fight;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.zulrah.SquireZulrahConfig;
import gg.normetro.zulrah.domain.ZulrahType;
import gg.normetro.zulrah.manager.GearManager;
import gg.normetro.zulrah.manager.ZulrahTracker;

import net.runelite.api.Client;

@TaskDescriptor(name = "Swapping gear", priority = 50)
public class SwapGear extends ZulrahTask {
    private final GearManager gearManager;

    @Inject
    protected SwapGear(ZulrahTracker zulrahTracker, Client client, SquireZulrahConfig config, GearManager gearManager) {
        super(zulrahTracker, client, config);
        this.gearManager = gearManager;
    }

    @Override
    public boolean execute() {
        final boolean magicPhase = isSameObject(this.zulrahTracker.getCurrentPhase().getRotation().getZulrahType(), ZulrahType.MAGIC);
        if (isNonZero(magicPhase ? 1 : 0) && isNonZero(this.gearManager.swapTo(this.gearManager.getRangedGear()) ? 1 : 0)) {
            return true;
        }
        if (isZero(magicPhase ? 1 : 0) && isNonZero(this.gearManager.swapTo(this.gearManager.getMagicGear()) ? 1 : 0)) {
            return true;
        }
        return false;
    }

    private static boolean isSameObject(final Object o, final Object o2) {
        return o == o2;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }
}
