// Stand-in for the game client, a host program that cannot be had here: the client's state.
package net.runelite.api;

public enum GameState {
	LOGGED_IN, LOADING
}
