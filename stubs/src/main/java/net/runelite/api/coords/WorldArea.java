// Stand-in for the game client, a host program that cannot be had here: a rectangle of tiles.
package net.runelite.api.coords;

public class WorldArea {
	private final WorldPoint southWest;
	private final int width;
	private final int height;

	public WorldArea(WorldPoint southWest, int width, int height) {
		this.southWest = southWest;
		this.width = width;
		this.height = height;
	}

	public WorldPoint getSouthWest() {
		return southWest;
	}

	public boolean contains2D(WorldPoint point) {
		int dx = point.getX() - southWest.getX();
		int dy = point.getY() - southWest.getY();
		return dx >= 0 && dy >= 0 && dx < width && dy < height;
	}

	@Override
	public String toString() {
		return southWest + " " + width + "x" + height;
	}
}
