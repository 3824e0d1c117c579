// Stand-in for the game client, a host program that cannot be had here: the prayers that are on.
package net.unethicalite.api.widgets;

import net.runelite.api.Prayer;
import standin.Game;

public final class Prayers {
	public static boolean isEnabled(Prayer prayer) {
		return Game.world.prayers.contains(prayer);
	}

	/**
	 * Flips the set at once and clicks nothing, unlike the client, which clicks the prayer.
	 */
	public static void toggle(Prayer prayer) {
		Game.record("toggle prayer " + prayer);
		if (!Game.world.prayers.remove(prayer)) {
			Game.world.prayers.add(prayer);
		}
	}

	public static boolean anyActive() {
		return !Game.world.prayers.isEmpty();
	}

	public static void disableAll() {
		Game.record("disable all prayers");
		Game.world.prayers.clear();
	}
}
