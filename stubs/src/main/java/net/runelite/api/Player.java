// Stand-in for the game client, a host program that cannot be had here: the local player of the plain game state.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class Player implements Actor, Locatable {
	public WorldPoint location;
	public int orientation;
	public int animation = -1;
	public boolean moving;
	public boolean idle = true;
	public Actor interacting;

	public Player(WorldPoint location) {
		this.location = location;
	}

	@Override
	public WorldPoint getWorldLocation() {
		return location;
	}

	public int getOrientation() {
		return orientation;
	}

	@Override
	public int getAnimation() {
		return animation;
	}

	public boolean isMoving() {
		return moving;
	}

	public boolean isIdle() {
		return idle;
	}

	public Actor getInteracting() {
		return interacting;
	}
}
