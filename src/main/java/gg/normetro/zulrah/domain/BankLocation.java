/*
 * Each location keeps one tile, and both its region id and its walking target come from that tile;
 * opening the bank is the same call for every location.
 */
package gg.normetro.zulrah.domain;

import java.util.function.BooleanSupplier;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.movement.Movement;

/**
 * The banks to restock at, by the tile of the bank.
 */
public enum BankLocation {
	CASTLE_WARS(new WorldPoint(2443, 3083, 0)),
	FEROX_ENCLAVE(new WorldPoint(3130, 3631, 0));

	private final WorldPoint tile;

	BankLocation(WorldPoint tile) {
		this.tile = tile;
	}

	public int getRegionID() {
		return tile.getRegionID();
	}

	/**
	 * @return walks towards the bank, and says whether it did
	 */
	public BooleanSupplier getTraverse() {
		// Returns a supplier that walks again on every call, not one walk done once.
		return () -> Movement.walkTo(tile);
	}

	/**
	 * @return opens the bank, and says whether it did
	 */
	public BooleanSupplier getOpenBank() {
		return Bank::open;
	}
}
