/*
 * Checks GearManager against the config: the gear arrays follow the stored setups in order,
 * degrading lists an id together with its degraded variants, and swapTo's answer depends on which
 * pieces are held.
 */
package gg.normetro.zulrah;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.zulrah.manager.GearManager;

import java.util.List;

import net.runelite.client.config.ConfigStorageBox;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;
import org.junit.jupiter.api.Test;

class GearManagerTest extends PluginTest {
	@Test
	void gearComesFromTheSelectedSetupsAndSwapsIncludeDegradedPieces() {
		GearManager gear = client.get(GearManager.class);
		assertArrayEquals(new int[]{12926, 4708, 2503, 2497}, gear.getRangedGear());
		set("mageGear", new ConfigStorageBox<>(new EquipmentSetup(4708, 2550)));
		assertArrayEquals(new int[]{4708, 2550}, gear.getMagicGear());
		// degrading(4708) lists 4708, the ids 4860 down to 4856, and then 4708 again; 12926 has
		// nothing beyond itself.
		assertEquals(List.of(4708, 4860, 4859, 4858, 4857, 4856, 4708), gear.degrading(4708));
		assertEquals(List.of(12926), gear.degrading(12926));

		give(2550, "Ring of recoil", 1, "Wear");
		assertFalse(gear.swapTo(gear.getMagicGear()));
		give(4858, "Ahrim's hood 50", 1, "Wear");
		// Holding 4858, one of the degraded ids of 4708, makes swapTo act, where the ring alone
		// did not.
		assertTrue(gear.swapTo(gear.getMagicGear()));
	}
}
