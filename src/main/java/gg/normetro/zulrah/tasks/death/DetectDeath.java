package gg.normetro.zulrah.tasks.death;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.domain.DeathState;

import net.runelite.api.Client;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Equipment;

@TaskDescriptor(name = "Detecting death", priority = Integer.MAX_VALUE)
public class DetectDeath extends Task {
    private final SquireZulrah plugin;
    private final Client client;

    @Inject
    public DetectDeath(SquireZulrah plugin, Client client) {
        this.plugin = plugin;
        this.client = client;
    }

    @Override
    public boolean run() {
        if (client.isInInstancedRegion()) return false; // no death check inside instances

        if (Bank.isOpen()) return false; // skip while the bank is open

        if (plugin.getDeathState() != DeathState.DONE) return false; // a death is already being handled

        if (Equipment.getAll().size() == 0) plugin.setDeathState(DeathState.BANKING); // no equipment left means we died, go to the bank

        return false;
    }
}
