/*
 * Checks the fight tasks one at a time. fight() sets up a Zulrah encounter, which the prayer test
 * shows is in a ranged-form phase by default, and returns the NPC. Each test then changes health,
 * items, orientation or chat. It either ticks the whole manager or calls one task's run directly,
 * where false means the task did nothing.
 */
package gg.normetro.zulrah;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.zulrah.domain.Rotation;
import gg.normetro.zulrah.tasks.fight.Attack;
import gg.normetro.zulrah.tasks.fight.DrinkPotionsFighting;
import gg.normetro.zulrah.tasks.fight.Eat;
import gg.normetro.zulrah.tasks.fight.EatForSpace;
import gg.normetro.zulrah.tasks.fight.SwapGear;

import java.util.List;

import net.runelite.api.ChatMessageType;
import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.GameObject;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.Skill;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.ChatMessage;
import org.junit.jupiter.api.Test;

class FightTasksTest extends PluginTest {
	@Test
	void prayerHandlerPraysAgainstTheFormAndForTheAttackStyle() throws Exception {
		fight();
		tick();
		// The ranged form calls for PROTECT_FROM_MISSILES and the default rangePrayer is
		// EAGLE_EYE; the defensive prayer is toggled first.
		assertEquals(List.of("toggle prayer PROTECT_FROM_MISSILES", "toggle prayer EAGLE_EYE"), world.record.subList(0, 2));
	}

	@Test
	void moveWalksToTheSafeSpotUnlessACloudCoversIt() throws Exception {
		fight();
		WorldPoint safeSpot = world.player.location;
		// Twenty tiles west of the origin is far from the safe spot, so the move task walks back.
		world.player.location = ORIGIN.dx(-20);
		tick();
		assertTrue(world.record.contains("walk to scene tile 57, 47"), world.record.toString());
		world.record.clear();
		world.objects.add(new GameObject(11700, "Cloud", new WorldArea(safeSpot, 1, 1)));
		ticks(3);
		// With a cloud on the safe spot, no walk towards it is issued over three ticks.
		assertFalse(world.record.stream().anyMatch(line -> line.startsWith("walk to scene")));
	}

	@Test
	void attackLooksForZulrahOnlyOnceItHasAppeared() throws Exception {
		NPC snake = fight();
		Attack attack = task(Attack.class);
		world.tick = 1;
		assertFalse(attack.run());
		world.tick = 10;
		snake.dead = true;
		// On tick 1 there is no attack yet; at tick 10 a dead snake is not attacked either.
		assertFalse(attack.run());
	}

	@Test
	void dodgeMeleeStepsOffTheSafeSpotWhenTheMagmaFormFacesThePlayer() throws Exception {
		NPC snake = fight(Rotation.MAGMA_CENTER_NE);
		WorldPoint safeSpot = world.player.location;
		world.player.location = safeSpot.dx(5);
		// In MAGMA_CENTER_NE, a player 5 tiles east of the NE safe spot first walks back to it.
		assertEquals("Dodging Melee", tick());
		assertTrue(world.record.contains("walk to " + safeSpot));
		world.player.location = safeSpot;
		snake.orientation = 1024;
		world.player.orientation = 1024;
		ticks(2);
		// Once both face 1024 with the player on the safe spot, the dodge steps 2 tiles west of
		// it.
		assertTrue(world.record.contains("step to " + safeSpot.dx(-2)), world.record.toString());
	}

	@Test
	void swapGearWearsTheGearOfTheOtherStyle() throws Exception {
		fight();
		give(4712, "Ahrim's robetop", 1, "Wear");
		assertTrue(task(SwapGear.class).run());
		fight(Rotation.TANZ_EAST_NE);
		// In the magic phase TANZ_EAST_NE, the held mage robetop is not the target gear, so
		// nothing is swapped.
		assertFalse(task(SwapGear.class).run());
	}

	@Test
	void eatFindsNoFoodInAnEmptyInventory() throws Exception {
		fight();
		world.health = 10;
		// Health 10 is low, but with no food held run reports false.
		assertFalse(task(Eat.class).run());
	}

	@Test
	void eatForSpaceWaitsForAGameMessage() throws Exception {
		fight();
		give(385, "Shark", 1, "Eat");
		client.post(new ChatMessage(ChatMessageType.PUBLICCHAT, "Your inventory is too full"));
		assertFalse(task(EatForSpace.class).run());
		world.inventory.clear();
		client.post(new ChatMessage(ChatMessageType.GAMEMESSAGE, "Your inventory is too full"));
		// A public chat line does not make it eat the held shark, and a game message with no food
		// left does not either.
		assertFalse(task(EatForSpace.class).run());
	}

	@Test
	void enableSpecialWithTheBlowpipeWhenHurtAndCharged() throws Exception {
		fight();
		world.equipment.put(EquipmentInventorySlot.WEAPON, new Item(12926, "Toxic blowpipe", 1));
		world.health = 80;
		world.specEnergy = 40;
		tick();
		assertFalse(world.specEnabled);
		world.specEnergy = 50;
		ticks(2);
		assertTrue(world.specEnabled);
		// At 40 energy nothing is toggled; at 50, with health at 80, the special attack is
		// switched on within two ticks.
		assertTrue(world.record.contains("toggle special attack"));
	}

	@Test
	void drinkPotionsFightingDrinksWhileTheSkillIsNotBoosted() throws Exception {
		fight();
		give(2444, "Ranging potion(4)", 1, "Drink");
		DrinkPotionsFighting drink = task(DrinkPotionsFighting.class);
		assertTrue(drink.run());
		world.boostedLevels.put(Skill.RANGED, 110);
		// It drinks while ranged is not above its real level; a boosted 110 stops it, as
		// Potion.isSkillBoosted decides.
		assertFalse(drink.run());
	}

	@Test
	void panicTpTeleportsAtLowHealth() throws Exception {
		fight();
		give(19564, "Royal seed pod", 1, "Commune");
		world.health = 60;
		tick();
		assertFalse(world.record.contains("Royal seed pod: Commune"));
		world.health = 10;
		assertEquals("Panic tping", ticks(2));
		// At 60 health nothing happens; at 10 the seed pod is used within two ticks.
		assertTrue(world.record.contains("Royal seed pod: Commune"));
	}
}
