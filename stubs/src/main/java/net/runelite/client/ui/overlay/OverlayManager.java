// Stand-in for the game client, a host program that cannot be had here: keeps the overlays that are shown.
package net.runelite.client.ui.overlay;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Singleton;

@Singleton
public class OverlayManager {
	private final List<Overlay> overlays = new ArrayList<>();

	public boolean add(Overlay overlay) {
		return overlays.add(overlay);
	}

	public boolean remove(Overlay overlay) {
		return overlays.remove(overlay);
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}
}
