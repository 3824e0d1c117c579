/*
 * Maps each food to one item id; the tests name 385 Shark.
 */
package gg.normetro.zulrah.domain;

/**
 * The food to bring.
 */
public enum Food {
	SHARK(385);

	private final int itemID;

	Food(int itemID) {
		this.itemID = itemID;
	}

	public int getItemID() {
		return itemID;
	}
}
