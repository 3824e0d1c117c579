// Stand-in for the game client, a host program that cannot be had here: an interface widget.
package net.runelite.api.widgets;

import standin.Game;

public class Widget {
	private final int id;
	public String text;
	public boolean visible = true;

	public Widget(int id, String text) {
		this.id = id;
		this.text = text;
	}

	public int getId() {
		return id;
	}

	public String getText() {
		return text;
	}

	/** Clicks the first of the actions that is given. */
	public void interact(String... actions) {
		for (String action : actions) {
			if (action != null) {
				Game.interact("widget " + id, action);
				return;
			}
		}
	}
}
