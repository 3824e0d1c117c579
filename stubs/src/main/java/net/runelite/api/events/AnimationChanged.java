// Stand-in for the game client, a host program that cannot be had here: the event AnimationChanged.
package net.runelite.api.events;

import net.runelite.api.Actor;

public class AnimationChanged {
	private final Actor actor;

	public AnimationChanged(Actor actor) {
		this.actor = actor;
	}

	public Actor getActor() {
		return actor;
	}
}
