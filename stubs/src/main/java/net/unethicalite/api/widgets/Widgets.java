// Stand-in for the game client, a host program that cannot be had here: finds widgets; the prayer book's widgets are always there.
package net.unethicalite.api.widgets;

import net.runelite.api.widgets.Widget;
import net.runelite.api.widgets.WidgetInfo;
import standin.Game;

public final class Widgets {
	public static Widget get(int group, int child) {
		return Game.world.widgets.get(group << 16 | child);
	}

	public static Widget get(WidgetInfo info) {
		// A widget id not yet stored gets a new widget here, so this never gives null, unlike the
		// client, where a widget that is not loaded gives null.
		return Game.world.widgets.computeIfAbsent(info.getId(), id -> new Widget(id, null));
	}

	public static boolean isVisible(Widget widget) {
		return widget != null && widget.visible;
	}
}
