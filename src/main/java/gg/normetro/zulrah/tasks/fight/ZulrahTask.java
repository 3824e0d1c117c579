package gg.normetro.zulrah.tasks.fight;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.zulrah.SquireZulrahConfig;
import gg.normetro.zulrah.domain.Rotation;
import gg.normetro.zulrah.manager.ZulrahTracker;

import net.runelite.api.Client;
import net.runelite.api.coords.WorldPoint;

public abstract class ZulrahTask extends Task {
    protected final Client client;
    protected final ZulrahTracker zulrahTracker;
    protected final SquireZulrahConfig config;

    protected ZulrahTask(final ZulrahTracker zulrahTracker, final Client client, final SquireZulrahConfig config) {
        this.zulrahTracker = zulrahTracker;
        this.client = client;
        this.config = config;
    }

    public abstract boolean execute();

    public boolean run() {
        if (isZero(this.client.isInInstancedRegion() ? 1 : 0)) {
            return false;
        }
        if (isNull(this.zulrahTracker.getCurrentPhase())) {
            return false;
        }
        return this.execute();
    }

    protected WorldPoint getPhaseLocation() {
        return this.getRotation().getSafeSpot(this.zulrahTracker.getOrigin());
    }

    protected Rotation getRotation() {
        return this.zulrahTracker.getCurrentPhase().getRotation();
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }
}
