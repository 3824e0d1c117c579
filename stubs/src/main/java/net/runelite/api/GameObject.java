// Stand-in for the game client, a host program that cannot be had here: an object that covers an area of tiles.
package net.runelite.api;

import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;

public class GameObject extends TileObject {
	private final WorldArea area;

	public GameObject(int id, String name, WorldArea area) {
		super(id, name, area.getSouthWest());
		this.area = area;
	}

	public WorldArea getWorldArea() {
		return area;
	}
}
