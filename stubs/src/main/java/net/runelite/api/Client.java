// Stand-in for the game client, a host program that cannot be had here: the client, answering from the plain game state.
package net.runelite.api;

import net.runelite.api.widgets.Widget;
import standin.Game;

public class Client {
	public int getTickCount() {
		return Game.world.tick;
	}

	public int getPlane() {
		return Game.world.player.location.getPlane();
	}

	public boolean isInInstancedRegion() {
		return Game.world.instanced;
	}

	public int[] getMapRegions() {
		return Game.world.regions;
	}

	public GameState getGameState() {
		return Game.world.gameState;
	}

	public Widget getWidget(int id) {
		return Game.world.widgets.get(id);
	}

	public int getRealSkillLevel(Skill skill) {
		return Game.world.realLevels.getOrDefault(skill, 99);
	}

	public int getBoostedSkillLevel(Skill skill) {
		return Game.world.boostedLevels.getOrDefault(skill, getRealSkillLevel(skill));
	}
}
