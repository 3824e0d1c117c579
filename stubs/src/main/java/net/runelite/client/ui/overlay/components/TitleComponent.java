// Stand-in for the game client, a host program that cannot be had here: a title line.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;

public class TitleComponent implements LayoutableRenderableEntity {
	private final String text;
	private final Color color;

	private TitleComponent(String text, Color color) {
		this.text = text;
		this.color = color;
	}

	public static Builder builder() {
		return new Builder();
	}

	@Override
	public String[] getTexts() {
		// The colour is dropped; RuneLite's draws the title in it.
		return new String[]{text};
	}

	public static class Builder {
		private String text;
		private Color color;

		public Builder text(String text) {
			this.text = text;
			return this;
		}

		public Builder color(Color color) {
			this.color = color;
			return this;
		}

		public TitleComponent build() {
			return new TitleComponent(text, color);
		}
	}
}
