package gg.normetro.zulrah.tasks.loot;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;
import net.runelite.api.Prayer;
import net.unethicalite.api.widgets.Prayers;

@TaskDescriptor(name = "Disabling prayers", priority = 100)
public class DisablePrayers extends LootingTask
{

    @Inject
    protected DisablePrayers(
        Client client,
        SquireZulrahConfig config) {
        super(client, config);
    }

    @Override
    public boolean execute() {
        boolean prayersActivated = false;

        for (Prayer p : Prayer.values()) {
            if (Prayers.isEnabled(p)) {
                Prayers.toggle(p);
                prayersActivated = true;
            }
        }

        return prayersActivated;
    }
}
