// Stand-in for the game client, a host program that cannot be had here: a point in the loaded scene, 128 units a tile.
package net.runelite.api.coords;

import net.runelite.api.Client;
import standin.Game;

public class LocalPoint {
	private final int x;
	private final int y;

	public LocalPoint(int x, int y) {
		this.x = x;
		this.y = y;
	}

	/** Null when the tile lies outside the 104 by 104 tiles of the scene or on another plane. */
	public static LocalPoint fromWorld(Client client, WorldPoint point) {
		int sceneX = point.getX() - Game.world.sceneX;
		int sceneY = point.getY() - Game.world.sceneY;
		if (point.getPlane() != client.getPlane() || sceneX < 0 || sceneY < 0 || sceneX >= 104 || sceneY >= 104) {
			return null;
		}
		return new LocalPoint(sceneX * 128 + 64, sceneY * 128 + 64);
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}
}
