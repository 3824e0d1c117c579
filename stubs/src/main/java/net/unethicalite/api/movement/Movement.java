// Stand-in for the game client, a host program that cannot be had here: walking and running; walking is recorded but does not move the player.
package net.unethicalite.api.movement;

import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import standin.Game;

public final class Movement {
	public static int getRunEnergy() {
		return Game.world.runEnergy;
	}

	public static boolean isRunEnabled() {
		return Game.world.runEnabled;
	}

	public static void toggleRun() {
		Game.record("toggle run");
		Game.world.runEnabled = !Game.world.runEnabled;
	}

	public static boolean shouldWalk() {
		return !Players.getLocal().isMoving();
	}

	public static void walkTo(int x, int y, int plane) {
		walkTo(new WorldPoint(x, y, plane));
	}

	/** False when the player already stands there. */
	public static boolean walkTo(WorldPoint destination) {
		if (destination.equals(Players.getLocal().getWorldLocation())) {
			return false;
		}
		Game.record("walk to " + destination);
		return true;
	}

	public static void walkTo(WorldArea area) {
		Game.record("walk to " + area);
	}

	public static void walk(WorldPoint destination) {
		Game.record("step to " + destination);
	}

	public static void setDestination(int sceneX, int sceneY) {
		Game.record("walk to scene tile " + sceneX + ", " + sceneY);
	}
}
