// Stand-in for the game client, a host program that cannot be had here: an overlay that draws a panel of text lines.
package net.runelite.client.ui.overlay;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import net.runelite.client.ui.overlay.components.LayoutableRenderableEntity;
import net.runelite.client.ui.overlay.components.PanelComponent;

public class OverlayPanel extends Overlay {
	private static final int LINE_HEIGHT = 16;
	public final PanelComponent panelComponent = new PanelComponent();
	private final List<String> drawn = new ArrayList<>();

	/** Draws the children's text lines top-down, null text skipped, then empties the panel for the next frame. */
	@Override
	public Dimension render(Graphics2D graphics) {
		// Plain strings in half-width columns; RuneLite's hands the panel to
		// PanelComponent.render, drawing backgrounds, fonts and colours.
		drawn.clear();
		int width = panelComponent.getPreferredSize().width;
		int y = 0;
		for (LayoutableRenderableEntity child : panelComponent.getChildren()) {
			y += LINE_HEIGHT;
			int x = 0;
			for (String text : child.getTexts()) {
				if (text != null) {
					graphics.drawString(text, x, y);
					drawn.add(text);
				}
				x += width / 2;
			}
		}
		panelComponent.getChildren().clear();
		return new Dimension(width, y);
	}

	/** The texts drawn by the last render, in order. */
	public List<String> getDrawn() {
		return drawn;
	}
}
