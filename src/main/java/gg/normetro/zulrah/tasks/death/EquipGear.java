package gg.normetro.zulrah.tasks.death;

import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;
import gg.normetro.zulrah.domain.DeathState;
import gg.normetro.zulrah.manager.GearManager;

import java.util.stream.IntStream;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.unethicalite.api.items.Inventory;

@TaskDescriptor(name = "Equipping gear (deathwalk)", priority = Integer.MAX_VALUE, blocking = true)
public class EquipGear extends DeathTask {

    // ignored when looking for magic gear in the inventory
    private static final int RING_OF_RECOIL = 2550;

    private final GearManager gearManager;

    @Inject
    public EquipGear(SquireZulrahConfig config, SquireZulrah plugin, Client client, GearManager gearManager) {
        super(config, plugin, client, DeathState.COLLECTING_ZULRAH);

        this.gearManager = gearManager;
    }

    @Override
    public boolean execute() {
        if (!Inventory.contains(item -> IntStream.of(gearManager.getMagicGear())
                .anyMatch(magicGearId -> magicGearId == item.getId() && magicGearId != RING_OF_RECOIL))) {
            return false;
        }

        gearManager.swapTo(gearManager.getMagicGear());
        return true;
    }
}
