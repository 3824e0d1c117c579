// Stand-in for the game client, a host program that cannot be had here: finds the items on the ground.
package net.unethicalite.api.entities;

import java.util.ArrayList;
import java.util.List;

import net.runelite.api.TileItem;
import standin.Game;

public final class TileItems {
	public static List<TileItem> getAll() {
		return new ArrayList<>(Game.world.groundItems);
	}
}
