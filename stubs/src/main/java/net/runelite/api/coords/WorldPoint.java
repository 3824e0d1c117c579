// Stand-in for the game client, a host program that cannot be had here: a tile of the world map.
package net.runelite.api.coords;

import java.util.Collection;
import java.util.List;

import net.runelite.api.Client;
import net.runelite.api.Locatable;
import standin.Game;

public class WorldPoint {
	private final int x;
	private final int y;
	private final int plane;

	public WorldPoint(int x, int y, int plane) {
		this.x = x;
		this.y = y;
		this.plane = plane;
	}

	/** The copies of a map tile in the loaded instance: the tile moved by the instance offset. */
	public static Collection<WorldPoint> toLocalInstance(Client client, WorldPoint point) {
		if (!client.isInInstancedRegion()) {
			return List.of(point);
		}
		// One fixed shift here; RuneLite maps the point through the instance template chunks, with
		// rotation, and may give several copies or none.
		return List.of(point.dx(Game.world.instanceDx).dy(Game.world.instanceDy));
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getPlane() {
		return plane;
	}

	public int getRegionID() {
		return (x >> 6) << 8 | y >> 6;
	}

	public int distanceTo(WorldPoint other) {
		return other.plane != plane ? Integer.MAX_VALUE : distanceTo2D(other);
	}

	public int distanceTo(Locatable other) {
		return distanceTo(other.getWorldLocation());
	}

	public int distanceTo2D(WorldPoint other) {
		return Math.max(Math.abs(other.x - x), Math.abs(other.y - y));
	}

	public WorldPoint dx(int dx) {
		return new WorldPoint(x + dx, y, plane);
	}

	public WorldPoint dy(int dy) {
		return new WorldPoint(x, y + dy, plane);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof WorldPoint && ((WorldPoint) o).x == x && ((WorldPoint) o).y == y && ((WorldPoint) o).plane == plane;
	}

	@Override
	public int hashCode() {
		return (x * 31 + y) * 31 + plane;
	}

	@Override
	public String toString() {
		return "(" + x + ", " + y + ", " + plane + ")";
	}
}
