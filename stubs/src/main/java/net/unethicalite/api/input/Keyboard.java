// Stand-in for the game client, a host program that cannot be had here: the keyboard.
package net.unethicalite.api.input;

import standin.Game;

public final class Keyboard {
	public static void type(char key) {
		Game.record("type " + key);
	}
}
