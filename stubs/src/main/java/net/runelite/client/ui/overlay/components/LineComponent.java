// Stand-in for the game client, a host program that cannot be had here: a line with a left and a right text.
package net.runelite.client.ui.overlay.components;

public class LineComponent implements LayoutableRenderableEntity {
	private final String left;
	private final String right;

	private LineComponent(String left, String right) {
		this.left = left;
		this.right = right;
	}

	public static Builder builder() {
		return new Builder();
	}

	@Override
	public String[] getTexts() {
		return new String[]{left, right};
	}

	public static class Builder {
		private String left;
		private String right;

		public Builder left(String left) {
			this.left = left;
			return this;
		}

		public Builder right(String right) {
			this.right = right;
			return this;
		}

		public LineComponent build() {
			return new LineComponent(left, right);
		}
	}
}
