package gg.normetro.zulrah.tasks.outside;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.zulrah.SquireZulrahConfig;
import gg.normetro.zulrah.manager.GearManager;

import net.runelite.api.Client;

@TaskDescriptor(name = "Equipping mage gear", priority = 10)
public class EquipMageGear extends OutsideTask
{
    private final GearManager gearManager;

    @Inject
    protected EquipMageGear(Client client, GearManager gearManager, SquireZulrahConfig config)
    {
        super(client, config);
        this.gearManager = gearManager;
    }

    @Override
    public boolean execute()
    {
        return gearManager.swapTo(gearManager.getMagicGear());
    }
}
