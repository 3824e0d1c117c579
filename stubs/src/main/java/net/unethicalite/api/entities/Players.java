// Stand-in for the game client, a host program that cannot be had here: finds the local player.
package net.unethicalite.api.entities;

import net.runelite.api.Player;
import standin.Game;

public final class Players {
	public static Player getLocal() {
		return Game.world.player;
	}
}
