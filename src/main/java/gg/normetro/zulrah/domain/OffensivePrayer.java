/*
 * Limits the config's choice to these two constants; getPrayer returns the wrapped RuneLite
 * Prayer.
 */
package gg.normetro.zulrah.domain;

import net.runelite.api.Prayer;

/**
 * The prayers that boost an attack style.
 */
public enum OffensivePrayer {
	EAGLE_EYE(Prayer.EAGLE_EYE),
	MYSTIC_MIGHT(Prayer.MYSTIC_MIGHT);

	private final Prayer prayer;

	OffensivePrayer(Prayer prayer) {
		this.prayer = prayer;
	}

	public Prayer getPrayer() {
		return prayer;
	}
}
