/*
 * getIds returns the array itself, so writing into it changes the constant for every caller.
 */
package gg.normetro.zulrah.domain;

/**
 * The items that open fairy rings.
 */
public enum FairyItem {
	CONS_CAPE(9789, 9790);

	private final int[] ids;

	FairyItem(int... ids) {
		this.ids = ids;
	}

	public int[] getIds() {
		return ids;
	}
}
