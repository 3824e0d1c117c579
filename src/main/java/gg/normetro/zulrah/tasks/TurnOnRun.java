package gg.normetro.zulrah.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDescriptor;

import net.unethicalite.api.movement.Movement;

@TaskDescriptor(
        name = "Turning on run"
)
public class TurnOnRun extends Task {

    @Override
    public boolean run() {
        if (Movement.getRunEnergy() < 5) return false;
        if (Movement.isRunEnabled()) return false;

        Movement.toggleRun();
        return true;
    }
}
