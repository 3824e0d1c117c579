/*
 * Tests InventorySetup against a Game world that is reset before each test and records every bank
 * action as text, so the tests can compare order and amounts.
 */
package gg.normetro.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.runelite.api.Item;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.Game;

class InventorySetupTest {
	private Game world;
	/**
	 * Three entries: three sharks by id, one cape by either of two ids, and one anti-venom by name
	 * prefix, so any dose or variant counts.
	 */
	private final InventorySetup setup = new InventorySetup()
			.add(385, 3)
			.add(new int[]{9789, 9790}, 1, "cape")
			.add(item -> item.getName().startsWith("Anti-venom"), 1);

	@BeforeEach
	void layOut() {
		world = Game.reset();
		world.bank.addAll(List.of(new Item(385, "Shark", 10), new Item(9790, "Construct. cape(t)", 1),
				new Item(12913, "Anti-venom+(4)", 4)));
	}

	@Test
	void matchingCountsStackQuantities() {
		world.inventory.addAll(List.of(new Item(385, "Shark", 1), new Item(385, "Shark", 1), new Item(9789, "Construct. cape", 1),
				new Item(12905, "Anti-venom(4)", 1)));
		assertFalse(setup.matchesInventory());
		// Two single sharks make 2 of the 3 needed; raising the first stack to 2 makes 3, which
		// shows that quantities are summed.
		world.inventory.get(0).quantity = 2;
		assertTrue(setup.matchesInventory());
	}

	@Test
	void withdrawDepositsWhatIsNotAskedForAndTakesOnlyWhatIsMissing() {
		world.inventory.addAll(List.of(new Item(526, "Bones", 1), new Item(385, "Shark", 1)));
		setup.withdraw();
		// With the bank closed, withdraw does nothing at all.
		assertTrue(world.record.isEmpty());
		world.bankOpen = true;
		setup.withdraw();
		// The bones match no entry and go first. One shark is held, so 3 - 1 = 2 are withdrawn.
		// The (t) cape matches id 9790, and Anti-venom+ matches the name prefix.
		assertEquals(List.of("deposit 1 x Bones", "withdraw 2 x Shark", "withdraw 1 x Construct. cape(t)", "withdraw 1 x Anti-venom+(4)"),
				world.record);
		assertTrue(setup.matchesInventory());
	}
}
