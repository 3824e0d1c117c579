// Stand-in for the game client, a host program that cannot be had here: a non-player character of the plain game state.
package net.runelite.api;

import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;
import standin.Game;

public class NPC implements Actor, Locatable {
	public int id;
	public String name;
	public WorldPoint location;
	public int animation;
	public int orientation;
	public int healthRatio;
	public boolean dead;

	public NPC(int id, String name, WorldPoint location) {
		this.id = id;
		this.name = name;
		this.location = location;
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

	public LocalPoint getLocalLocation() {
		return LocalPoint.fromWorld(Static.getClient(), location);
	}

	@Override
	public int getAnimation() {
		return animation;
	}

	public int getOrientation() {
		return orientation;
	}

	public int getHealthRatio() {
		return healthRatio;
	}

	public boolean isDead() {
		return dead;
	}

	public void interact(int index) {
		Game.record(name + ": option " + index);
	}

	public void interact(String action) {
		Game.interact(name, action);
	}
}
