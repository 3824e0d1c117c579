// Stand-in for the game client, a host program that cannot be had here: a part of a panel: one line of texts.
package net.runelite.client.ui.overlay.components;

public interface LayoutableRenderableEntity {
	String[] getTexts();
}
