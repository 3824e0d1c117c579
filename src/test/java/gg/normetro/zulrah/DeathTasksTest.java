/*
 * Walks through the death recovery states: each test sets the plug-in's DeathState, then checks
 * which task acts and which state it moves to next.
 */
package gg.normetro.zulrah;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.zulrah.domain.DeathState;
import gg.normetro.zulrah.tasks.death.DeathGoBank;

import java.util.List;

import net.runelite.api.NPC;
import net.runelite.api.Prayer;
import net.runelite.api.coords.WorldPoint;
import org.junit.jupiter.api.Test;

class DeathTasksTest extends PluginTest {
	@Test
	void deathGoBankTurnsPrayersOffThenWalksToTheNearestBank() throws Exception {
		plugin.setDeathState(DeathState.BANKING);
		standAt(3000, 3000);
		world.prayers.add(Prayer.PROTECT_ITEM);
		DeathGoBank goBank = task(DeathGoBank.class);
		assertTrue(goBank.run());
		assertTrue(world.prayers.isEmpty());
		assertTrue(goBank.run());
		// The first run only turns prayers off. The walk target is a 9x9 area starting 4 tiles
		// west and south of the CASTLE_WARS tile (2443 - 4 = 2439, 3083 - 4 = 3079), so it is
		// centred on that bank.
		assertEquals(List.of("disable all prayers", "walk to (2439, 3079, 0) 9x9"), world.record);
	}

	@Test
	void deathOpenBankThenWithdrawTeleportThenTransport() {
		plugin.setDeathState(DeathState.BANKING);
		assertEquals("Opening bank for zulrah teleport", tick());
		assertTrue(world.bankOpen);
		assertEquals("Withdrawing teleport", tick());
		// The default transport is ZUL_ANDRA_TELEPORT, so that teleport is what gets withdrawn.
		assertTrue(world.record.contains("withdraw 1 x Zul-andra teleport"));
		tick();
		assertFalse(world.bankOpen);
		tick();
		// Closing the bank takes one tick, and the change to TRANSPORTING_ZULRAH comes on the
		// next.
		assertEquals(DeathState.TRANSPORTING_ZULRAH, plugin.getDeathState());
	}

	@Test
	void deathGoZulrahWalksToTheShrineThenCollects() {
		plugin.setDeathState(DeathState.TRANSPORTING_ZULRAH);
		standAt(3000, 3000);
		assertEquals("Going to Zulrah (Deathwalk)", tick());
		assertTrue(world.record.contains("walk to (2209, 3057, 0)"));
		standAt(2205, 3058);
		world.npcs.add(new NPC(2033, "Priestess Zul-Gwenwynig", new WorldPoint(2207, 3058, 0)));
		tick();
		// Standing next to the priestess moves the state on to collecting.
		assertEquals(DeathState.COLLECTING_ZULRAH, plugin.getDeathState());
	}

	@Test
	void collectItemsTalksToThePriestess() {
		plugin.setDeathState(DeathState.COLLECTING_ZULRAH);
		standAt(2205, 3058);
		tick();
		// With no priestess present, no task acts, so no current task has been recorded.
		assertEquals(null, plugin.getManager().getCurrentTask());
		world.npcs.add(new NPC(2033, "Priestess Zul-Gwenwynig", new WorldPoint(2207, 3058, 0)));
		assertEquals("Collecting items", tick());
	}

	@Test
	void equipGearWhileCollecting() {
		plugin.setDeathState(DeathState.COLLECTING_ZULRAH);
		standAt(2205, 3058);
		give(4714, "Ahrim's robeskirt", 1, "Wear");
		// A wearable gear piece held while collecting is worn before anything else.
		assertEquals("Equipping gear (deathwalk)", tick());
	}
}
