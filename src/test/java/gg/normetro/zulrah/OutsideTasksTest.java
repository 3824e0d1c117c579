package gg.normetro.zulrah;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.zulrah.domain.VenomCure;
import gg.normetro.zulrah.tasks.outside.BoardBoat;
import gg.normetro.zulrah.tasks.outside.DrinkPotions;
import gg.normetro.zulrah.tasks.outside.EquipMageGear;
import gg.normetro.zulrah.tasks.outside.UseImbuedHeart;

import net.runelite.api.Skill;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class OutsideTasksTest extends PluginTest {
	@BeforeEach
	void atZulAndraReady() {
		standAt(2205, 3058);
		set("cure", VenomCure.IGNORE);
		set("foodAmount", 0);
	}

	@Test
	void boardBoatWhileStandingStill() throws Exception {
		world.objects.add(new TileObject(10068, "Sacrificial boat", new WorldPoint(2212, 3056, 0), "Board"));
		BoardBoat board = task(BoardBoat.class);
		assertTrue(board.run());
		world.player.moving = true;
		assertFalse(board.run());
	}

	@Test
	void drinkPotionsWhileTheSkillIsNotBoosted() throws Exception {
		give(3040, "Magic potion(4)", 1, "Drink");
		DrinkPotions drink = task(DrinkPotions.class);
		assertTrue(drink.run());
		world.boostedLevels.put(Skill.MAGIC, 104);
		assertFalse(drink.run());
	}

	@Test
	void equipMageGearOnlyWhenReadyAtZulAndra() throws Exception {
		give(4712, "Ahrim's robetop", 1, "Wear");
		EquipMageGear equip = task(EquipMageGear.class);
		assertTrue(equip.run());
		set("foodAmount", 15);
		assertFalse(equip.run());
		set("foodAmount", 0);
		standAt(3000, 3000);
		assertFalse(equip.run());
	}

	@Test
	void useImbuedHeartWhenItIsOffCooldown() throws Exception {
		set("imbuedHeart", true);
		give(20724, "Imbued heart", 1, "Invigorate");
		UseImbuedHeart heart = task(UseImbuedHeart.class);
		assertTrue(heart.run());
		world.varbits.put(5361, 7);
		assertFalse(heart.run());
	}
}
