package gg.normetro.zulrah.tasks.death;

import com.google.inject.Inject;

import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;
import gg.normetro.zulrah.domain.DeathState;

import net.runelite.api.Client;

public class BankAllCollected extends DeathTask {

    @Inject
    public BankAllCollected(SquireZulrahConfig config, SquireZulrah squire, Client client, DeathState deathState) {
        super(config, squire, client, deathState);

    }

    @Override
    public boolean execute() {
        return false;
    }
}
