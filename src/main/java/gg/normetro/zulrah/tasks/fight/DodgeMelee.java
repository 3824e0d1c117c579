package gg.normetro.zulrah.tasks.fight;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.zulrah.SquireZulrahConfig;
import gg.normetro.zulrah.domain.Rotation;
import gg.normetro.zulrah.manager.ZulrahTracker;

import java.util.Arrays;
import java.util.List;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.commons.Rand;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.movement.Movement;

@TaskDescriptor(
        name = "Dodging Melee",
        priority = 30,
        blocking = true
)
public class DodgeMelee extends ZulrahTask {
    // Sums of the snake's and the player's orientation
    private static final List<Integer> DANGEROUS_ROTATIONS = Arrays.asList(
            1944, 1641,
            2047,
            2048, 2492,
            2550);
    private int nextMove;

    @Inject
    protected DodgeMelee(ZulrahTracker tracker,
            Client client, SquireZulrahConfig config) {
        super(tracker, client, config);
    }

    @Override
    public boolean execute() {
        NPC snakeNpc = this.zulrahTracker.getSnake();
        if (snakeNpc == null) {
            return false;
        }
        boolean needToAvoid = this.zulrahTracker.needToAvoidMelee();
        if (!needToAvoid) {
            return false;
        }
        int orientation = snakeNpc.getOrientation() + Players.getLocal().getOrientation();
        WorldPoint phaseLocation = getPhaseLocation();
        WorldPoint intermediatePoint;
        if (getRotation() == Rotation.MAGMA_CENTER_NW) {
            intermediatePoint = phaseLocation.dx(-1).dy(-3);
        } else {
            intermediatePoint = phaseLocation.dx(-2);
        }
        WorldPoint worldLocation = Players.getLocal().getWorldLocation();
        int distToTrueWp = worldLocation.distanceTo(phaseLocation);
        int distToIntermediateWp = worldLocation.distanceTo(intermediatePoint);
        int closestWp = Math.min(distToTrueWp, distToIntermediateWp);
        if (closestWp > 0) {
            if (Players.getLocal().isMoving()) {
                return false;
            }
            Movement.walkTo(phaseLocation);
            return true;
        }
        boolean inDangerousRotation = DANGEROUS_ROTATIONS.contains(orientation);
        if (!inDangerousRotation) {
            nextMove = client.getTickCount() + 1;
            return true;
        }
        if (client.getTickCount() - nextMove <= 0) {
            return true;
        }
        sleep(Rand.nextInt(3, 5));
        // Step between the phase tile and the offset tile
        if (phaseLocation.equals(worldLocation)) {
            Movement.walk(intermediatePoint);
        } else {
            Movement.walk(phaseLocation);
        }
        return true;
    }
}
