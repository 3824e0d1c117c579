package gg.normetro.zulrah;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.zulrah.domain.VenomCure;
import gg.normetro.zulrah.domain.ZulrahTransport;

import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import org.junit.jupiter.api.Test;

class TravelTasksTest extends PluginTest {
	@Test
	void teleportScrollEntersThePortalWhenTravellingByTeleport() {
		standAt(3274, 4746);
		world.objects.add(new TileObject(26645, "Portal", new WorldPoint(3276, 4746, 0), "Enter"));
		assertEquals("Teleporting to Zul-andra", tick());
		set("transport", ZulrahTransport.FAIRY_RING);
		assertEquals("Walking to bank", tick());
	}

	@Test
	void teleportToZulandraWalksThereWhenReady() {
		standAt(3000, 3000);
		set("cure", VenomCure.IGNORE);
		set("foodAmount", 0);
		assertEquals("Traversing to Zul-andra", tick());
		assertTrue(world.record.contains("walk to (2200, 3056, 0)"));
	}
}
