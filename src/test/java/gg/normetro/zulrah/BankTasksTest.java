/*
 * Runs the plug-in's banking tasks one game tick at a time. The string tick returns is compared
 * with task names, and world.record holds the text of each action taken.
 */
package gg.normetro.zulrah;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.runelite.api.widgets.Widget;
import org.junit.jupiter.api.Test;

class BankTasksTest extends PluginTest {
	@Test
	void theCycleOpensTheBankWithdrawsSleepsThenEntersThePortal() {
		assertEquals("Opening bank", tick());
		assertEquals(List.of("Bank chest: Bank"), world.record);
		assertEquals("Banking", tick());
		// The banking tick records ten actions; the two ticks after it add none before the portal.
		assertEquals(10, world.record.size());
		tick();
		tick();
		assertEquals(10, world.record.size());
		assertEquals("Entering portal", tick());
		assertTrue(plugin.inventory().matchesInventory());
	}

	@Test
	void openBankSwapsIntoMageGearFirst() {
		give(4712, "Ahrim's robetop", 1, "Wear");
		assertEquals("Opening bank", tick());
		// A wearable mage piece in the inventory makes the gear swap this tick's work, so the bank
		// stays closed.
		assertFalse(world.bankOpen);
	}

	@Test
	void bankingLogicWithdrawsThenClosesOnceTheInventoryMatches() {
		world.objects.removeIf(object -> object.getId() == 26645);
		world.bankOpen = true;
		give(526, "Bones", 1, "Bury");
		assertEquals("Banking", tick());
		// The unwanted bones are deposited before anything is withdrawn, and the full default of
		// 15 sharks comes out.
		assertEquals("deposit 1 x Bones", world.record.get(0));
		assertTrue(world.record.contains("withdraw 15 x Shark"));
		ticks(3);
		assertFalse(world.bankOpen);
	}

	@Test
	void goToBank() {
		standAt(3000, 3000);
		assertEquals("Walking to bank", tick());
		// The default bank is FEROX_ENCLAVE, and this is its tile.
		assertTrue(world.record.contains("walk to (3130, 3631, 0)"));
	}

	@Test
	void prepareTransportAnswersTheAmountPrompt() {
		standAt(3274, 4746);
		restock();
		world.enterInput = true;
		world.runEnabled = true;
		assertEquals("Teleporting to Zul'Andra", tick());
		// The amount prompt is answered with 0.
		assertEquals(List.of("enter amount 0"), world.record);
	}

	@Test
	void handleHouseAnswersTheOpenWidget() {
		standAt(1900, 5700);
		world.instanced = true;
		world.widgets.put(590 << 16, new Widget(590 << 16, "Where to?"));
		tick();
		assertTrue(world.record.contains("type 3"), world.record.toString());
	}
}
