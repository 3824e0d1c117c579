// Stand-in for the game client, a host program that cannot be had here: the game's variables.
package net.unethicalite.api.game;

import standin.Game;

public final class Vars {
	public static int getBit(int id) {
		return Game.world.varbits.getOrDefault(id, 0);
	}
}
