// Stand-in for the game client, a host program that cannot be had here: the teleport items that the path finder knows.
package net.unethicalite.api.movement.pathfinder.model;

public enum TeleportItem {
	ROYAL_SEED_POD(19564, "Commune"),
	CONSTRUCTION_CAPE(9790, "Tele to POH");

	private final int itemId;
	private final String action;

	TeleportItem(int itemId, String action) {
		this.itemId = itemId;
		this.action = action;
	}

	public int getItemId() {
		return itemId;
	}

	public String getAction() {
		return action;
	}
}
