// Stand-in for the game client, a host program that cannot be had here: the key of a widget: its group and child.
package net.runelite.api.widgets;

public class WidgetInfo {
	private final int id;

	public WidgetInfo(int group, int child) {
		this.id = group << 16 | child;
	}

	public int getId() {
		return id;
	}
}
