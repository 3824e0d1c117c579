package gg.normetro.zulrah.tasks.fight;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.zulrah.SquireZulrahConfig;
import gg.normetro.zulrah.manager.ZulrahTracker;

import net.runelite.api.Client;
import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Equipment;

@TaskDescriptor(name = "Enabling special", priority = 50)
public class EnableSpecial extends ZulrahTask
{
    private static final int TOXIC_BLOWPIPE = 12926;

    @Inject
    protected EnableSpecial(ZulrahTracker zulrahTracker, Client client, SquireZulrahConfig config)
    {
        super(zulrahTracker, client, config);
    }

    @Override
    public boolean execute()
    {
        if (Combat.isSpecEnabled()) return false;

        Item weapon = Equipment.fromSlot(EquipmentInventorySlot.WEAPON);

        if (weapon == null) return false;

        if (weapon.getId() != TOXIC_BLOWPIPE) return false;

        if (Combat.getMissingHealth() >= 10 && !(Combat.getSpecEnergy() < 50))
        {
            Combat.toggleSpec();
            return true;
        }


        return false;
    }
}
