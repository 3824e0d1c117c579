// Stand-in for the game client, a host program that cannot be had here: time helpers.
package net.unethicalite.api.commons;

import java.time.Duration;

public final class Time {
	/** A duration as hours:minutes:seconds, such as 01:02:03. */
	public static String format(Duration duration) {
		long seconds = duration.getSeconds();
		return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
	}
}
