// Stand-in for the game client, a host program that cannot be had here: the projection of the scene, a plain top-down map with north up.
package net.runelite.api;

import java.awt.Graphics2D;
import java.awt.Polygon;

import net.runelite.api.coords.LocalPoint;

public final class Perspective {
	public static final int TILE_PIXELS = 8;

	public static Polygon getCanvasTilePoly(Client client, LocalPoint point) {
		int x = point.getX() / 128 * TILE_PIXELS;
		int y = (103 - point.getY() / 128) * TILE_PIXELS;
		return new Polygon(new int[]{x, x + TILE_PIXELS, x + TILE_PIXELS, x}, new int[]{y, y, y + TILE_PIXELS, y + TILE_PIXELS}, 4);
	}

	public static Point getCanvasTextLocation(Client client, Graphics2D graphics, LocalPoint point, String text, int zOffset) {
		Polygon tile = getCanvasTilePoly(client, point);
		return new Point(tile.xpoints[0], tile.ypoints[0] - zOffset);
	}
}
