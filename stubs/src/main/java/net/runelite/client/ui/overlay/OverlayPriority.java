// Stand-in for the game client, a host program that cannot be had here: the drawing order of overlays.
package net.runelite.client.ui.overlay;

public enum OverlayPriority {
	LOW
}
