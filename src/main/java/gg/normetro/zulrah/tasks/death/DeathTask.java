package gg.normetro.zulrah.tasks.death;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;
import gg.normetro.zulrah.domain.DeathState;

import net.runelite.api.Client;

public abstract class DeathTask extends Task {
    protected final SquireZulrah plugin;
    protected final Client client;

    private static final int ZULANDRA_REGION_ID = 8751;
    protected final SquireZulrahConfig config;
    protected static final int PRIESTESS_ID = 2033;
    private final DeathState deathState;

    public DeathTask(SquireZulrahConfig config, SquireZulrah plugin, Client client, DeathState deathState) {
        this.config = config;
        this.plugin = plugin;
        this.client = client;
        this.deathState = deathState;
    }

    protected boolean isAtZulandra() {
        for (int mapRegion : client.getMapRegions()) {
            if (mapRegion == ZULANDRA_REGION_ID) return true;
        }

        return false;
    }

    @Override
    public boolean run() {
        return (plugin.getDeathState() == deathState && execute());
    }

    public abstract boolean execute();
}
