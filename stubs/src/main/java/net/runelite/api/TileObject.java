// Stand-in for the game client, a host program that cannot be had here: an object on a tile (booth, portal, boat).
package net.runelite.api;

import java.util.List;

import net.runelite.api.coords.WorldPoint;
import standin.Game;

public class TileObject implements Locatable {
	private final int id;
	private final String name;
	private final WorldPoint location;
	private final List<String> actions;

	public TileObject(int id, String name, WorldPoint location, String... actions) {
		this.id = id;
		this.name = name;
		this.location = location;
		this.actions = List.of(actions);
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	@Override
	public WorldPoint getWorldLocation() {
		return location;
	}

	public boolean hasAction(String action) {
		return actions.contains(action);
	}

	public void interact(String action) {
		Game.interact(name, action);
	}
}
