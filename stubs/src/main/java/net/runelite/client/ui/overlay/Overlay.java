// Stand-in for the game client, a host program that cannot be had here: something drawn over the game.
package net.runelite.client.ui.overlay;

import java.awt.Dimension;
import java.awt.Graphics2D;

public abstract class Overlay {
	private OverlayLayer layer;
	private OverlayPosition position;
	private OverlayPriority priority;

	public void setLayer(OverlayLayer layer) {
		this.layer = layer;
	}

	public void setPosition(OverlayPosition position) {
		this.position = position;
	}

	public void setPriority(OverlayPriority priority) {
		this.priority = priority;
	}

	public abstract Dimension render(Graphics2D graphics);
}
