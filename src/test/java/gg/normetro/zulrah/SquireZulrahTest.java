package gg.normetro.zulrah;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.api.InventorySetup;
import gg.normetro.zulrah.domain.BankLocation;
import gg.normetro.zulrah.domain.BankTeleportItem;
import gg.normetro.zulrah.domain.DeathState;
import gg.normetro.zulrah.domain.Rotation;
import gg.normetro.zulrah.domain.VenomCure;
import gg.normetro.zulrah.domain.ZulrahTransport;

import java.util.ArrayList;
import java.util.List;

import net.runelite.api.ChatMessageType;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.Projectile;
import net.runelite.api.events.ChatMessage;
import net.runelite.api.events.NpcDespawned;
import net.runelite.api.events.ProjectileSpawned;
import net.runelite.client.ui.overlay.OverlayManager;
import org.junit.jupiter.api.Test;

class SquireZulrahTest extends PluginTest {
	@Test
	void startRegistersTasksTrackerAndOverlaysAndStopUndoesThem() throws Exception {
		OverlayManager overlays = client.get(OverlayManager.class);
		assertEquals(3, overlays.getOverlays().size());
		assertNotNull(plugin.getStarted());

		NPC snake = fight(Rotation.MAGMA_CENTER_NE, Rotation.TANZ_CENTER_E, Rotation.GREEN_SOUTH_W, Rotation.MAGMA_CENTER_W,
				Rotation.TANZ_WEST_W, Rotation.GREEN_SOUTH_E, Rotation.TANZ_SOUTH_CW, Rotation.JAD_PHASE_W);
		assertEquals(Rotation.JAD_PHASE_W, tracker.getCurrentPhase().getRotation());
		client.post(new ProjectileSpawned(new Projectile(1044)));
		world.record.clear();
		tick();
		assertTrue(world.record.contains("toggle prayer PROTECT_FROM_MAGIC"));
		assertFalse(world.record.contains("toggle prayer PROTECT_FROM_MISSILES"));

		client.stop();
		stopped = true;
		assertTrue(overlays.getOverlays().isEmpty());
		client.post(new NpcDespawned(snake));
		assertEquals(0, tracker.getKills());
		client.post(new ProjectileSpawned(new Projectile(1046)));
		assertEquals(1, tracker.getAttacksInPhase());
	}

	@Test
	void settingsAnswerDefaultsAndWhatTheUserSet() {
		SquireZulrahConfig config = client.get(SquireZulrahConfig.class);
		assertEquals(BankLocation.FEROX_ENCLAVE, config.bankLocation());
		assertEquals(15, config.foodAmount());
		assertTrue(config.bank());
		set("foodAmount", 20);
		set("cure", VenomCure.IGNORE);
		assertEquals(20, config.foodAmount());
		assertEquals(VenomCure.IGNORE, config.cure());
		assertEquals(ZulrahTransport.ZUL_ANDRA_TELEPORT, config.transport());
	}

	@Test
	void restockListAsksForEachItemThatTheSettingsName() {
		set("ringOfRecoil", true);
		set("imbuedHeart", true);
		set("karambwans", 4);
		List<Item> needed = new ArrayList<>(List.of(
				new Item(12926, "Toxic blowpipe", 1), new Item(2503, "Black d'hide body", 1), new Item(2497, "Black d'hide chaps", 1),
				new Item(12905, "Anti-venom(4)", 1), new Item(2444, "Ranging potion(4)", 1), new Item(3040, "Magic potion(4)", 1),
				new Item(2550, "Ring of recoil", 1), new Item(27641, "Saturated heart", 1), new Item(9789, "Construct. cape", 1),
				new Item(3144, "Cooked karambwan", 4), new Item(385, "Shark", 15)));
		for (ZulrahTransport transport : ZulrahTransport.values()) {
			set("transport", transport);
			List<Item> trip = new ArrayList<>(needed);
			switch (transport) {
				case FAIRY_RING:
					trip.add(new Item(772, "Dramen staff", 1));
					break;
				case ZUL_ANDRA_TELEPORT:
					trip.add(new Item(12938, "Zul-andra teleport", 1));
					break;
				default:
					trip.add(new Item(995, "Coins", 5000));
					trip.add(new Item(8013, "Teleport to house", 2));
			}
			world.inventory.clear();
			world.inventory.addAll(trip);
			InventorySetup setup = plugin.inventory();
			assertTrue(setup.matchesInventory(), transport.toString());
			for (Item item : trip) {
				world.inventory.remove(item);
				assertFalse(setup.matchesInventory(), item.getName());
				world.inventory.add(item);
			}
		}
		set("bankTeleportItem", BankTeleportItem.HOUSE_TABLET);
		set("transport", ZulrahTransport.FAIRY_RING);
		world.inventory.clear();
		world.inventory.addAll(needed);
		world.inventory.add(new Item(772, "Dramen staff", 1));
		world.inventory.add(new Item(8013, "Teleport to house", 1));
		assertTrue(plugin.inventory().matchesInventory());
		world.inventory.removeIf(item -> item.getId() == 9789);
		assertFalse(plugin.inventory().matchesInventory());
	}

	@Test
	void deathIsDetectedWithoutEquipmentOutsideAnInstance() {
		set("bank", false);
		client.post(new ChatMessage(ChatMessageType.PUBLICCHAT, "Oh dear, you are dead!"));
		assertEquals(DeathState.DONE, plugin.getDeathState());
		world.equipment.clear();
		world.instanced = true;
		tick();
		assertEquals(DeathState.DONE, plugin.getDeathState());
		world.instanced = false;
		tick();
		assertEquals(DeathState.BANKING, plugin.getDeathState());
		assertEquals(0, plugin.getDeaths());
	}
}
