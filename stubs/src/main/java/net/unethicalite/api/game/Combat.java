// Stand-in for the game client, a host program that cannot be had here: the player's health, venom and special attack.
package net.unethicalite.api.game;

import standin.Game;

public final class Combat {
	public static boolean isVenomed() {
		return Game.world.venomed;
	}

	public static int getCurrentHealth() {
		return Game.world.health;
	}

	public static int getMissingHealth() {
		return Game.world.maxHealth - Game.world.health;
	}

	public static boolean isSpecEnabled() {
		return Game.world.specEnabled;
	}

	public static int getSpecEnergy() {
		return Game.world.specEnergy;
	}

	public static void toggleSpec() {
		Game.record("toggle special attack");
		Game.world.specEnabled = !Game.world.specEnabled;
	}
}
