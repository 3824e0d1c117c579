// Stand-in for the game client, a host program that cannot be had here: the event ProjectileSpawned.
package net.runelite.api.events;

import net.runelite.api.Projectile;

public class ProjectileSpawned {
	private final Projectile projectile;

	public ProjectileSpawned(Projectile projectile) {
		this.projectile = projectile;
	}

	public Projectile getProjectile() {
		return projectile;
	}
}
