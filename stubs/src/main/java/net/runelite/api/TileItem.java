// Stand-in for the game client, a host program that cannot be had here: an item lying on the ground.
package net.runelite.api;

import standin.Game;

public class TileItem {
	private final String name;

	public TileItem(String name) {
		this.name = name;
	}

	public void interact(String action) {
		Game.interact(name, action);
	}
}
