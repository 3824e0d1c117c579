/*
 * Each constant is one phase: the form Zulrah takes, where it surfaces and where the player should
 * stand. Both positions are Spot offsets, resolved against an arena origin that the caller
 * supplies. The constants are data only and nothing here puts them in order. isJad goes by the
 * constant's name, so renaming a JAD_ constant changes its answer. Both JAD phases carry the
 * RANGED form, so code that goes by the form treats them as ranged.
 */
package gg.normetro.zulrah.domain;

import net.runelite.api.coords.WorldPoint;

/**
 * The phases of the rotations, named FORM_POSITION_SAFESPOT: GREEN is the ranged form, MAGMA the
 * melee form, TANZ the magic form and JAD the form that alternates its attacks. Zulrah's tile and the
 * player's safe spot are fixed offsets from the origin of the arena.
 */
public enum Rotation {
	/**
	 * INITIAL has the same form and tiles as a ranged phase at the center with the NE safe spot.
	 */
	INITIAL(ZulrahType.RANGED, Spot.CENTER, Spot.NE),
	GREEN_EAST_NE(ZulrahType.RANGED, Spot.EAST, Spot.NE),
	MAGMA_CENTER_NW(ZulrahType.MELEE, Spot.CENTER, Spot.NW),
	TANZ_WEST_W(ZulrahType.MAGIC, Spot.WEST, Spot.W),
	GREEN_SOUTH_W(ZulrahType.RANGED, Spot.SOUTH, Spot.W),
	TANZ_EAST_E(ZulrahType.MAGIC, Spot.EAST, Spot.E),
	GREEN_CENTER_W(ZulrahType.RANGED, Spot.CENTER, Spot.W),
	GREEN_WEST_W(ZulrahType.RANGED, Spot.WEST, Spot.W),
	TANZ_CENTER_E(ZulrahType.MAGIC, Spot.CENTER, Spot.E),
	JAD_PHASE_E(ZulrahType.RANGED, Spot.EAST, Spot.E),
	TANZ_CENTER_NE(ZulrahType.MAGIC, Spot.CENTER, Spot.NE),
	TANZ_EAST_NE(ZulrahType.MAGIC, Spot.EAST, Spot.NE),
	MAGMA_CENTER_E(ZulrahType.MELEE, Spot.CENTER, Spot.E),
	GREEN_EAST_E(ZulrahType.RANGED, Spot.EAST, Spot.E),
	GREEN_CENTER_E(ZulrahType.RANGED, Spot.CENTER, Spot.E),
	MAGMA_CENTER_NE(ZulrahType.MELEE, Spot.CENTER, Spot.NE),
	MAGMA_CENTER_W(ZulrahType.MELEE, Spot.CENTER, Spot.W),
	GREEN_SOUTH_E(ZulrahType.RANGED, Spot.SOUTH, Spot.E),
	TANZ_SOUTH_CW(ZulrahType.MAGIC, Spot.SOUTH, Spot.CW),
	JAD_PHASE_W(ZulrahType.RANGED, Spot.WEST, Spot.W),
	TANZ_SOUTH_C(ZulrahType.MAGIC, Spot.SOUTH, Spot.C),
	GREEN_EAST_CE(ZulrahType.RANGED, Spot.EAST, Spot.CE);

	private final ZulrahType zulrahType;
	private final Spot zulrah;
	private final Spot safeSpot;

	Rotation(ZulrahType zulrahType, Spot zulrah, Spot safeSpot) {
		this.zulrahType = zulrahType;
		this.zulrah = zulrah;
		this.safeSpot = safeSpot;
	}

	public ZulrahType getZulrahType() {
		return zulrahType;
	}

	public WorldPoint getZulrahPosition(WorldPoint origin) {
		return zulrah.from(origin);
	}

	public WorldPoint getSafeSpot(WorldPoint origin) {
		return safeSpot.from(origin);
	}

	public boolean isJad() {
		return name().startsWith("JAD");
	}

	/**
	 * Tiles of the arena as offsets from its origin: where Zulrah surfaces, and the player's safe spots.
	 */
	private enum Spot {
		/**
		 * dx grows to the east and dy to the north, so a negative dy lies south of the origin.
		 * Example with origin (100, 200): TANZ_SOUTH_CW puts Zulrah at SOUTH (100, 189) and the
		 * player at CW (97, 191).
		 */
		CENTER(0, 0), EAST(10, -2), WEST(-10, -2), SOUTH(0, -11),
		NE(5, -5), NW(-5, -5), E(7, -9), W(-7, -9), C(0, -8), CE(3, -9), CW(-3, -9);

		private final int dx;
		private final int dy;

		Spot(int dx, int dy) {
			this.dx = dx;
			this.dy = dy;
		}

		private WorldPoint from(WorldPoint origin) {
			// WorldPoint is immutable, so dx and dy return new points; the origin is left as it
			// was and the plane is kept.
			return origin.dx(dx).dy(dy);
		}
	}
}
