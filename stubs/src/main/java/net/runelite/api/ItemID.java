// Stand-in for the game client, a host program that cannot be had here: item ids.
package net.runelite.api;

public final class ItemID {
	public static final int COOKED_KARAMBWAN = 3144;
}
