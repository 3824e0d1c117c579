package gg.normetro.zulrah;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.zulrah.tasks.loot.ReturnZulandra;

import net.runelite.api.Prayer;
import net.runelite.api.TileItem;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class LootTasksTest extends PluginTest {
	@BeforeEach
	void zulrahIsDead() {
		world.instanced = true;
		world.regions = new int[]{9007, 9008};
		world.runEnabled = true;
	}

	@Test
	void disablePrayers() {
		world.prayers.add(Prayer.PROTECT_FROM_MAGIC);
		tick();
		assertTrue(world.prayers.isEmpty());
		assertTrue(world.record.contains("toggle prayer PROTECT_FROM_MAGIC"));
	}

	@Test
	void lootItems() {
		world.groundItems.add(new TileItem("Zulrah's scales"));
		assertEquals("Looting items", tick());
	}

	@Test
	void teleportOutWithTheBankTeleportElseWalk() {
		assertEquals("Teleporting out", tick());
		assertTrue(world.record.contains("walk to (3130, 3631, 0)"));
		give(9790, "Construct. cape(t)", 1, "Wear", "Tele to POH");
		tick();
		assertTrue(world.record.contains("Construct. cape(t): Tele to POH"));
	}

	@Test
	void returnZulandraStaysOutWhileKillsPerTripIsOff() throws Exception {
		give(385, "Shark", 10, "Eat");
		give(12905, "Anti-venom(4)", 1, "Drink");
		assertFalse(task(ReturnZulandra.class).run());
	}
}
