// Stand-in for the game client, a host program that cannot be had here: drawing helpers.
package net.runelite.client.ui.overlay;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;

public final class OverlayUtil {
	public static void renderPolygon(Graphics2D graphics, Shape shape, Color color) {
		// Outline only; RuneLite's also fills the shape.
		graphics.setColor(color);
		graphics.draw(shape);
	}
}
