package gg.normetro.zulrah.tasks.fight;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.zulrah.SquireZulrahConfig;
import gg.normetro.zulrah.domain.Rotation;
import gg.normetro.zulrah.domain.RotationNode;
import gg.normetro.zulrah.manager.ZulrahTracker;

import java.util.List;

import net.runelite.api.Client;
import net.runelite.api.GameObject;
import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.coords.ScenePoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.movement.Movement;

@TaskDescriptor(name = "Moving to safespot", priority = 15)
public class Move extends ZulrahTask
{
    private static final int CLOUD_OBJECT_ID = 11700;

    @Inject
    protected Move(ZulrahTracker zulrahTracker, Client client, SquireZulrahConfig config)
    {
        super(zulrahTracker, client, config);
    }

    @Override
    public boolean execute()
    {
        Player player = Players.getLocal();
        if (player == null) return false;

        WorldPoint phaseLocation = getPhaseLocation();
        if (phaseLocation == null) return false;

        WorldPoint dest;

        if (zulrahTracker.getCurrentPhase().getRotation() == Rotation.JAD_PHASE_W && zulrahTracker.getAttacksInPhase() >= 10)
        {
            List<RotationNode> list = zulrahTracker.getCurrentPhase().getChildren();
            RotationNode rotationNode = list.get(0);
            dest = rotationNode.getRotation().getSafeSpot(zulrahTracker.getOrigin());
        }
        else
        {
            dest = phaseLocation;
        }

        if (player.getWorldLocation().equals(dest)) return false;
        if (isCloud(dest)) return false;

        int dist = dest.distanceTo2D(player.getWorldLocation());

        // Stay in place when close to the destination while melee has to be avoided
        if (dist <= 4 && zulrahTracker.needToAvoidMelee()) return false;

        ScenePoint scenePoint = ScenePoint.fromWorld(dest);
        Movement.setDestination(scenePoint.getX(), scenePoint.getY());

        sleep(2);

        return dist > 2;
    }

    private boolean isCloud(WorldPoint worldPoint)
    {
        for (TileObject tileObject : TileObjects.getAll())
        {
            if (tileObject.getId() == CLOUD_OBJECT_ID)
            {
                GameObject gameObject = (GameObject) tileObject;
                if (gameObject.getWorldArea().contains2D(worldPoint)) return true;
            }
        }

        return false;
    }
}
