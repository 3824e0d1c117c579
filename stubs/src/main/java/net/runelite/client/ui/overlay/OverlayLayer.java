// Stand-in for the game client, a host program that cannot be had here: the layer an overlay draws on.
package net.runelite.client.ui.overlay;

public enum OverlayLayer {
	ABOVE_SCENE
}
