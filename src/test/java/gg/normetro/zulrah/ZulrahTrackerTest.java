package gg.normetro.zulrah;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import gg.normetro.zulrah.domain.Rotation;
import gg.normetro.zulrah.manager.ZulrahTracker;

import net.runelite.api.NPC;
import net.runelite.api.Projectile;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.AnimationChanged;
import net.runelite.api.events.GameTick;
import net.runelite.api.events.NpcDespawned;
import net.runelite.api.events.NpcSpawned;
import net.runelite.api.events.ProjectileSpawned;
import org.junit.jupiter.api.Test;

class ZulrahTrackerTest extends PluginTest {
	@Test
	void followsTheRotationFromSpawnToKill() throws Exception {
		NPC snake = fight();
		assertEquals(ORIGIN, tracker.getOrigin());
		assertEquals(Rotation.INITIAL, phase());

		animate(snake, ZulrahTracker.ZULRAH_DISAPPEAR_ANIM);
		assertEquals(Rotation.GREEN_EAST_NE, phase());
		snake.id = Rotation.TANZ_EAST_NE.getZulrahType().id();
		snake.location = Rotation.TANZ_EAST_NE.getZulrahPosition(ORIGIN);
		tracker.onGameTick(new GameTick());
		assertEquals(Rotation.TANZ_EAST_NE, phase());

		client.post(new ProjectileSpawned(new Projectile(1044)));
		client.post(new ProjectileSpawned(new Projectile(1046)));
		client.post(new ProjectileSpawned(new Projectile(99)));
		assertEquals(2, tracker.getAttacksInPhase());
		world.tick = 42;
		animate(snake, ZulrahTracker.ZULRAH_APPEAR_ANIM);
		assertEquals(0, tracker.getAttacksInPhase());
		assertEquals(42, tracker.getZulrahAppeared());

		snake.location = ORIGIN;
		animate(snake, ZulrahTracker.ZULRAH_DISAPPEAR_ANIM);
		assertEquals(Rotation.TANZ_EAST_NE, phase());

		tracker.forceSetPhase();
		assertEquals(Rotation.INITIAL, phase());
		assertEquals(world.player.location, tracker.getOrigin());

		client.post(new NpcDespawned(snake));
		assertEquals(1, tracker.getKills());
		assertNull(tracker.getSnake());
		assertNull(tracker.getCurrentPhase());
	}

	@Test
	void theLastPhaseLeadsBackToTheFirst() throws Exception {
		NPC snake = fight(Rotation.MAGMA_CENTER_NE, Rotation.TANZ_CENTER_E, Rotation.GREEN_WEST_W, Rotation.TANZ_SOUTH_C,
				Rotation.MAGMA_CENTER_W, Rotation.GREEN_EAST_CE, Rotation.TANZ_SOUTH_CW, Rotation.JAD_PHASE_W, Rotation.MAGMA_CENTER_NE);
		assertEquals(Rotation.MAGMA_CENTER_NE, phase());
		animate(snake, ZulrahTracker.ZULRAH_DISAPPEAR_ANIM);
		assertEquals(Rotation.INITIAL, phase());
	}

	@Test
	void followsOnlyTheNpcOfItsName() {
		NPC other = new NPC(2042, "Snakeling", new WorldPoint(1, 1, 0));
		client.post(new NpcSpawned(other));
		assertNull(tracker.getSnake());
		client.post(new NpcDespawned(other));
		assertEquals(0, tracker.getKills());
	}

	private void animate(NPC snake, int animation) {
		snake.animation = animation;
		client.post(new AnimationChanged(snake));
	}

	private Rotation phase() {
		return tracker.getCurrentPhase().getRotation();
	}
}
