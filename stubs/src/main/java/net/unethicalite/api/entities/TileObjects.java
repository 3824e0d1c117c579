// Stand-in for the game client, a host program that cannot be had here: finds the objects of the plain game state.
package net.unethicalite.api.entities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import net.runelite.api.TileObject;
import standin.Game;

public final class TileObjects {
	public static TileObject getNearest(int... ids) {
		return getNearest(object -> Arrays.stream(ids).anyMatch(id -> id == object.getId()));
	}

	public static TileObject getNearest(Predicate<TileObject> filter) {
		return Game.nearest(Game.world.objects, filter);
	}

	public static List<TileObject> getAll() {
		return new ArrayList<>(Game.world.objects);
	}
}
