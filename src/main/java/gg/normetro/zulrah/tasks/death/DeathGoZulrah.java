package gg.normetro.zulrah.tasks.death;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;
import gg.normetro.zulrah.domain.DeathState;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.movement.Movement;

@TaskDescriptor(
        name = "Going to Zulrah (Deathwalk)"
)
public class DeathGoZulrah extends DeathTask {

	@Override
	public boolean execute() {
		NPC npc = NPCs.getNearest(constants[1] ^ constants[2]);

		if (isNonZero((isAtZulandra() ? constants[0] : constants[1]) ^ constants[1]) && !isNull(npc)) {
			plugin.setDeathState(DeathState.COLLECTING_ZULRAH);
			return constants[1] != 0;
		}

		if (isNonZero((Movement.shouldWalk() ? constants[0] : constants[1]) ^ constants[1]))
			Movement.walkTo(constants[3], constants[4], constants[1]);

		return constants[0] != 0;
	}

	@Inject
	public DeathGoZulrah(SquireZulrahConfig config, SquireZulrah squire, Client client) {
		super(config, squire, client, DeathState.TRANSPORTING_ZULRAH);
	}

    private static final int[] constants = initConstants();

    private static int[] initConstants() {
        int[] cons = new int[5];
        cons[0] = " ".length();
        cons[1] = (0x61 ^ 0x2A) & ~(0xD1 ^ 0x9A);
        cons[2] = -(~0xB70 & 0x7B7B) & (~4 & 0x77FF);
        cons[3] = ~0x3212 & 0x3AB3;
        cons[4] = -(~0x18FA & 0x78FB) & (~0x400 & 0x6FF1);
        return cons;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean isNull(Object object) {
        return object == null;
    }
}
