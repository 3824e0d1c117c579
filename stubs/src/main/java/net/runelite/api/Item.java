// Stand-in for the game client, a host program that cannot be had here: an item stack in the inventory, the equipment or the bank.
package net.runelite.api;

import java.util.List;
import java.util.function.Predicate;

import standin.Game;

public class Item {
	private final int id;
	private final String name;
	public int quantity;
	private final List<String> actions;

	public Item(int id, String name, int quantity, String... actions) {
		this.id = id;
		this.name = name;
		this.quantity = quantity;
		this.actions = List.of(actions);
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getQuantity() {
		return quantity;
	}

	public String[] getActions() {
		return actions.toArray(new String[0]);
	}

	public void interact(String action) {
		Game.interact(name, action);
	}

	public void interact(Predicate<String> filter) {
		actions.stream().filter(filter).findFirst().ifPresent(this::interact);
	}

	public boolean hasAction(String... names) {
		for (String action : names) {
			if (action != null && actions.contains(action)) {
				return true;
			}
		}
		return false;
	}

	public boolean hasAction(Predicate<String> filter) {
		return actions.stream().anyMatch(filter);
	}

	public void useOn(Item other) {
		Game.record("use " + name + " on " + other.getName());
	}
}
