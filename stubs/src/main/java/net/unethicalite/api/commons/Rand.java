// Stand-in for the game client, a host program that cannot be had here: random numbers.
package net.unethicalite.api.commons;

import java.util.concurrent.ThreadLocalRandom;

public final class Rand {
	/** A number from min, inclusive, to max, exclusive. */
	public static int nextInt(int min, int max) {
		return ThreadLocalRandom.current().nextInt(min, max);
	}
}
