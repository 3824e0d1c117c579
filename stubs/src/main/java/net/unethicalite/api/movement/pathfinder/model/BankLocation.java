// Stand-in for the game client, a host program that cannot be had here: the banks that the path finder knows.
package net.unethicalite.api.movement.pathfinder.model;

import java.util.Arrays;
import java.util.Comparator;

import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;

public enum BankLocation {
	CASTLE_WARS_BANK(2443, 3083),
	FEROX_ENCLAVE_BANK(3130, 3631);

	private final WorldPoint centre;

	BankLocation(int x, int y) {
		this.centre = new WorldPoint(x, y, 0);
	}

	public static BankLocation getNearest() {
		return Arrays.stream(values()).min(Comparator.comparingInt(bank -> bank.centre.distanceTo(Players.getLocal()))).orElse(null);
	}

	public WorldArea getArea() {
		return new WorldArea(centre.dx(-4).dy(-4), 9, 9);
	}
}
