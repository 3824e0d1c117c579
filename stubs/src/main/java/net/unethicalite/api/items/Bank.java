// Stand-in for the game client, a host program that cannot be had here: the bank of the plain game state: opening, closing, withdrawing and depositing take effect.
package net.unethicalite.api.items;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import net.runelite.api.Item;
import net.runelite.api.TileObject;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import standin.Game;

public final class Bank {
	public enum WithdrawMode {
		ITEM
	}

	public static boolean isOpen() {
		return Game.world.bankOpen;
	}

	/** Uses the nearest object with a "Bank" action within 15 tiles; false when there is none. */
	public static boolean open() {
		TileObject bank = TileObjects.getNearest(object -> object.hasAction("Bank"));
		if (bank == null || bank.getWorldLocation().distanceTo(Players.getLocal()) > 15) {
			return false;
		}
		bank.interact("Bank");
		Game.world.bankOpen = true;
		return true;
	}

	public static void close() {
		Game.record("close bank");
		Game.world.bankOpen = false;
	}

	public static Item getFirst(Predicate<Item> filter) {
		return Game.world.bank.stream().filter(filter).findFirst().orElse(null);
	}

	public static void withdraw(int id, int amount, WithdrawMode mode) {
		Item stock = getFirst(item -> item.getId() == id);
		if (!isOpen() || stock == null) {
			return;
		}
		int quantity = Math.min(amount, stock.quantity);
		Game.record("withdraw " + quantity + " x " + stock.getName());
		move(stock, quantity, Game.world.bank, Game.world.inventory);
	}

	public static void depositAll(int... ids) {
		for (Item item : Inventory.getAll(held -> Arrays.stream(ids).anyMatch(id -> id == held.getId()))) {
			Game.record("deposit " + item.getQuantity() + " x " + item.getName());
			move(item, item.getQuantity(), Game.world.inventory, Game.world.bank);
		}
	}

	private static void move(Item item, int quantity, List<Item> from, List<Item> to) {
		item.quantity -= quantity;
		if (item.quantity == 0) {
			from.remove(item);
		}
		Item stack = to.stream().filter(other -> other.getId() == item.getId()).findFirst().orElse(null);
		if (stack == null) {
			to.add(new Item(item.getId(), item.getName(), quantity, item.getActions()));
		} else {
			stack.quantity += quantity;
		}
	}
}
