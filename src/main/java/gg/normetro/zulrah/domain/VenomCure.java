/*
 * Each cure pairs a name prefix with the item ids it takes; IGNORE has the name None and an empty
 * list. The lists come from List.of, so callers can read them but cannot change them.
 */
package gg.normetro.zulrah.domain;

import java.util.List;

/**
 * The ways to cure venom, with the items each needs and the prefix of their name.
 */
public enum VenomCure {
	IGNORE("None", List.of()),
	ANTI_VENOM("Anti-venom", List.of(12913, 12915, 12917, 12919, 12905, 12907, 12909, 12911)),
	CURE_SELF("Astral rune", List.of(9075));

	private final String name;
	private final List<Integer> items;

	VenomCure(String name, List<Integer> items) {
		this.name = name;
		this.items = items;
	}

	public String getName() {
		return name;
	}

	public List<Integer> getItems() {
		return items;
	}
}
