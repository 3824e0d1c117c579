// Stand-in for the game client, a host program that cannot be had here: the inventory of the plain game state; counts add up stack quantities.
package net.unethicalite.api.items;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.runelite.api.Item;
import standin.Game;

public final class Inventory {
	public static List<Item> getAll() {
		return getAll(item -> true);
	}

	public static List<Item> getAll(Predicate<Item> filter) {
		return Game.world.inventory.stream().filter(filter).collect(Collectors.toList());
	}

	public static Item getFirst(int... ids) {
		return getFirst(item -> Arrays.stream(ids).anyMatch(id -> id == item.getId()));
	}

	public static Item getFirst(Predicate<Item> filter) {
		return Game.world.inventory.stream().filter(filter).findFirst().orElse(null);
	}

	public static int getCount(Predicate<Item> filter) {
		return getAll(filter).stream().mapToInt(Item::getQuantity).sum();
	}

	public static boolean contains(int... ids) {
		return getFirst(ids) != null;
	}

	public static boolean contains(Predicate<Item> filter) {
		return getFirst(filter) != null;
	}

	public static boolean isFull() {
		return Game.world.inventory.size() >= 28;
	}
}
