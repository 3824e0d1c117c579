package gg.normetro.zulrah;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.zulrah.overlay.RotationOverlay;
import gg.normetro.zulrah.overlay.ZulrahInfoBox;
import gg.normetro.zulrah.overlay.ZulrahOverlay;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.List;

import net.runelite.api.NPC;
import org.junit.jupiter.api.Test;

class OverlayTest extends PluginTest {
	private final BufferedImage canvas = new BufferedImage(832, 832, BufferedImage.TYPE_INT_ARGB);

	@Test
	void infoBoxShowsRunTimeTaskAndZulrahUnlessPaintIsOff() throws Exception {
		ZulrahInfoBox infoBox = client.get(ZulrahInfoBox.class);
		tick();
		infoBox.render(canvas.createGraphics());
		assertTrue(infoBox.getDrawn().containsAll(List.of("00:00:00", "Opening bank")), infoBox.getDrawn().toString());

		NPC snake = fight();
		snake.healthRatio = 20;
		infoBox.render(canvas.createGraphics());
		assertTrue(infoBox.getDrawn().containsAll(List.of("85", "Initial", "Ranged")), infoBox.getDrawn().toString());
		assertTrue(infoBox.getPerHour(1) > 0);

		plugin.setPaintDisabled(true);
		assertNull(infoBox.render(canvas.createGraphics()));
		assertTrue(infoBox.panelComponent.getChildren().isEmpty());
	}

	@Test
	void safeSpotOverlayMarksOriginAndSafeSpotInTheInstance() throws Exception {
		ZulrahOverlay overlay = client.get(ZulrahOverlay.class);
		fight();
		world.instanced = false;
		overlay.render(canvas.createGraphics());
		assertEquals(0, canvas.getRGB(416, 408));

		world.instanced = true;
		overlay.render(canvas.createGraphics());
		assertEquals(Color.BLUE.getRGB(), canvas.getRGB(416, 408));
		assertEquals(Color.GREEN.getRGB(), canvas.getRGB(456, 448));
	}

	@Test
	void rotationOverlayDrawsNothingWithoutZulrah() {
		assertNull(client.get(RotationOverlay.class).render(canvas.createGraphics()));
		assertEquals(0, canvas.getRGB(416, 408));
	}
}
