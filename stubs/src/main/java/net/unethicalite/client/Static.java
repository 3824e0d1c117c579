// Stand-in for the game client, a host program that cannot be had here: the client's static access point.
package net.unethicalite.client;

import net.runelite.api.Client;

public final class Static {
	private static final Client CLIENT = new Client();

	public static Client getClient() {
		return CLIENT;
	}
}
