// Stand-in for the game client, a host program that cannot be had here: the worn items of the plain game state.
package net.unethicalite.api.items;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;
import standin.Game;

public final class Equipment {
	public static Item fromSlot(EquipmentInventorySlot slot) {
		return Game.world.equipment.get(slot);
	}

	public static List<Item> getAll() {
		return new ArrayList<>(Game.world.equipment.values());
	}

	public static Item getFirst(int... ids) {
		return getAll().stream().filter(item -> Arrays.stream(ids).anyMatch(id -> id == item.getId())).findFirst().orElse(null);
	}

	public static boolean contains(int... ids) {
		return getFirst(ids) != null;
	}
}
