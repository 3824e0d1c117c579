/*
 * Keeps an ordered list of entries, each a filter on items with the amount it needs, and checks or
 * restocks the inventory against them through the unethicalite Inventory and Bank APIs. Every add
 * overload builds its Entry through the last one and returns this, so calls chain.
 * matchesInventory only reads the inventory. withdraw needs an open bank: it first deposits what
 * no entry accepts, then handles each shortfall in the order the entries were added. An item that
 * two entries accept counts towards both.
 */
package gg.normetro.api;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import java.util.logging.Logger;

import net.runelite.api.Item;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;

/**
 * The items an inventory must hold: each entry a filter on items and the amount it needs.
 */
public class InventorySetup {
	private static final Logger log = Logger.getLogger(InventorySetup.class.getName());

	private final List<Entry> entries = new ArrayList<>();

	public InventorySetup add(int id, int amount) {
		// The name is used only in the warning that withdraw logs when the bank has no matching
		// item.
		return add(item -> item.getId() == id, amount, "item " + id);
	}

	public InventorySetup add(int[] ids, int amount, String name) {
		return add(item -> Arrays.stream(ids).anyMatch(id -> id == item.getId()), amount, name);
	}

	public InventorySetup add(Predicate<Item> filter, int amount) {
		return add(filter, amount, null);
	}

	public InventorySetup add(Predicate<Item> filter, int amount, String name) {
		entries.add(new Entry(filter, amount, name));
		return this;
	}

	/**
	 * @return true when every entry finds at least its amount in the inventory, stacks counted whole
	 */
	public boolean matchesInventory() {
		// An empty setup always matches, since allMatch on an empty stream is true; a surplus
		// gives a negative shortfall and still passes.
		return entries.stream().allMatch(entry -> entry.missing() <= 0);
	}

	/**
	 * With the bank open, deposits what no entry accepts, then withdraws what each entry lacks from
	 * the first bank item that it accepts.
	 */
	public void withdraw() {
		if (!Bank.isOpen()) {
			return;
		}
		// depositAll works by id, so every stack of a rejected id leaves the inventory, not just
		// this one.
		for (Item item : Inventory.getAll(held -> entries.stream().noneMatch(entry -> entry.filter.test(held)))) {
			Bank.depositAll(item.getId());
		}
		for (Entry entry : entries) {
			int missing = entry.missing();
			if (missing <= 0) {
				continue;
			}
			Item stock = Bank.getFirst(entry.filter);
			if (stock == null) {
				log.warning("No " + entry.name + " in the bank");
				continue;
			}
			Bank.withdraw(stock.getId(), missing, Bank.WithdrawMode.ITEM);
		}
	}

	private static final class Entry {
		private final Predicate<Item> filter;
		private final int amount;
		private final String name;

		private Entry(Predicate<Item> filter, int amount, String name) {
			this.filter = filter;
			this.amount = amount;
			this.name = name;
		}

		/**
		 * Example: amount 3 with two single sharks held gives 3 - 2 = 1 missing; a stack of 5
		 * sharks gives 3 - 5 = -2, which counts as satisfied.
		 */
		private int missing() {
			return amount - Inventory.getCount(filter);
		}
	}
}
