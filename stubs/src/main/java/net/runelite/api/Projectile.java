// Stand-in for the game client, a host program that cannot be had here: a projectile in flight.
package net.runelite.api;

public class Projectile {
	private final int id;

	public Projectile(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}
}
