package gg.normetro.zulrah;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.zulrah.domain.VenomCure;
import gg.normetro.zulrah.tasks.CureVenom;

import java.lang.reflect.Field;
import java.time.Instant;
import java.util.Collections;

import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.VarPlayer;
import net.runelite.api.events.VarbitChanged;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class UpkeepTasksTest extends PluginTest {
	@BeforeEach
	void noBanking() {
		set("bank", false);
	}

	@Test
	void pressContinue() {
		world.dialogText = "Click here to continue";
		world.dialogContinue = true;
		assertEquals("Pressing continue", tick());
		assertTrue(world.record.contains("continue dialog"));
	}

	@Test
	void cureVenomCastsCureMeOnlyOnceTheAntipoisonHasRunOut() throws Exception {
		set("cure", VenomCure.CURE_SELF);
		world.venomed = true;
		world.runEnabled = true;
		tick();
		assertEquals(2, Collections.frequency(world.record, "cast Cure Me"));
		world.record.clear();
		client.post(new VarbitChanged(VarPlayer.POISON.getId()));
		tick();
		assertFalse(world.record.contains("cast Cure Me"));
		Field timer = CureVenom.class.getDeclaredField("antipoisonTimer");
		timer.setAccessible(true);
		timer.set(task(CureVenom.class), Instant.now().minusSeconds(15));
		tick();
		assertEquals(2, Collections.frequency(world.record, "cast Cure Me"));
	}

	@Test
	void equipRecoil() {
		world.equipment.remove(EquipmentInventorySlot.RING);
		give(2550, "Ring of recoil", 1, "Wear");
		assertEquals("Equipping recoil ring", tick());
	}

	@Test
	void turnOnRunOnceThereIsEnergy() {
		world.runEnergy = 4;
		tick();
		assertFalse(world.runEnabled);
		world.runEnergy = 50;
		assertEquals("Turning on run", tick());
		assertEquals(Collections.singletonList("toggle run"), world.record);
		assertTrue(world.runEnabled);
	}
}
