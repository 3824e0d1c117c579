// Stand-in for the game client, a host program that cannot be had here: a moving character.
package net.runelite.api;

public interface Actor {
	int getAnimation();
}
