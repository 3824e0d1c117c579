// Stand-in for the game client, a host program that cannot be had here: a tile of the loaded scene.
package net.unethicalite.api.coords;

import net.runelite.api.coords.WorldPoint;
import standin.Game;

public class ScenePoint {
	private final int x;
	private final int y;

	public ScenePoint(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public static ScenePoint fromWorld(WorldPoint point) {
		return new ScenePoint(point.getX() - Game.world.sceneX, point.getY() - Game.world.sceneY);
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}
}
