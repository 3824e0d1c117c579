// Stand-in for the game client, a host program that cannot be had here: where an overlay stands.
package net.runelite.client.ui.overlay;

public enum OverlayPosition {
	DYNAMIC, TOP_LEFT
}
