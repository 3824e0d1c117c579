/*
 * Maps each form to the NPC id it appears as and to the protection prayer against it; the prayer
 * test expects PROTECT_FROM_MISSILES against the ranged form.
 */
package gg.normetro.zulrah.domain;

import net.runelite.api.Prayer;

/**
 * The forms of Zulrah: the NPC id of each and the prayer that protects against it.
 */
public enum ZulrahType {
	RANGED(2042, Prayer.PROTECT_FROM_MISSILES),
	MELEE(2043, Prayer.PROTECT_FROM_MELEE),
	MAGIC(2044, Prayer.PROTECT_FROM_MAGIC);

	private final int id;
	private final Prayer defensivePrayer;

	ZulrahType(int id, Prayer defensivePrayer) {
		this.id = id;
		this.defensivePrayer = defensivePrayer;
	}

	public int id() {
		return id;
	}

	public Prayer getDefensivePrayer() {
		return defensivePrayer;
	}
}
