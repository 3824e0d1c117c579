// Stand-in for the game client, a host program that cannot be had here: clicks on widgets; a prayer's widget toggles that prayer.
package net.unethicalite.api.packets;

import net.runelite.api.Prayer;
import net.runelite.api.widgets.Widget;
import net.unethicalite.api.widgets.Prayers;
import standin.Game;

public final class WidgetPackets {
	public static void widgetFirstOption(Widget widget) {
		for (Prayer prayer : Prayer.values()) {
			if (prayer.getWidgetInfo().getId() == widget.getId()) {
				Prayers.toggle(prayer);
				return;
			}
		}
		Game.record("widget " + widget.getId() + ": first option");
	}
}
