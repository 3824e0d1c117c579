// Stand-in for the game client, a host program that cannot be had here: player variables.
package net.runelite.api;

public enum VarPlayer {
	POISON(102);

	private final int id;

	VarPlayer(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}
}
