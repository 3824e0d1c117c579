/*
 * Each constant pairs the name prefix used to find the item with the menu action that teleports;
 * getAction applies that action to whichever matching Item it is given.
 */
package gg.normetro.zulrah.domain;

import java.util.function.Consumer;

import net.runelite.api.Item;

/**
 * The items that teleport towards a bank, by the prefix of their name and their teleport action.
 */
public enum BankTeleportItem {
	/**
	 * The name is a prefix, so a variant such as the Construct. cape(t) in the tests also matches.
	 */
	CONSTRUCTION_CAPE("Construct. cape", "Tele to POH"),
	HOUSE_TABLET("Teleport to house", "Break");

	private final String name;
	private final String teleportAction;

	BankTeleportItem(String name, String teleportAction) {
		this.name = name;
		this.teleportAction = teleportAction;
	}

	public String getName() {
		return name;
	}

	public Consumer<Item> getAction() {
		return item -> item.interact(teleportAction);
	}
}
