// Stand-in for the game client, a host program that cannot be had here: the prayers, each with its widget in the prayer book.
package net.runelite.api;

import net.runelite.api.widgets.WidgetInfo;

public enum Prayer {
	PROTECT_ITEM, PROTECT_FROM_MAGIC, PROTECT_FROM_MISSILES, PROTECT_FROM_MELEE, EAGLE_EYE, MYSTIC_MIGHT;

	public WidgetInfo getWidgetInfo() {
		return new WidgetInfo(541, 9 + ordinal());
	}
}
