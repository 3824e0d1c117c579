/*
 * Marks two tiles in the scene on each frame: the tracker's origin tile in blue, and in green the
 * safe spot that the current phase's rotation computes from that origin. Drawing happens only when
 * paint is enabled, the client is in an instanced region and the tracker has an origin. Both world
 * points must also convert to local scene points.
 */
package gg.normetro.zulrah.overlay;

import com.google.inject.Inject;

import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.manager.ZulrahTracker;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Polygon;

import net.runelite.api.Client;
import net.runelite.api.Perspective;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayLayer;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.OverlayUtil;

public class ZulrahOverlay extends Overlay
{
	private final Client client;
	private final ZulrahTracker tracker;
	private final SquireZulrah plugin;

	@Inject
	public ZulrahOverlay(final Client client, final SquireZulrah plugin, final ZulrahTracker tracker)
	{
		this.client = client;
		this.plugin = plugin;
		this.tracker = tracker;

		setLayer(OverlayLayer.ABOVE_SCENE);
		setPosition(OverlayPosition.DYNAMIC);
	}

	@Override
	public Dimension render(Graphics2D graphics)
	{
		if (plugin.isPaintDisabled())
		{
			return null;
		}

		if (!client.isInInstancedRegion())
		{
			return null;
		}

		WorldPoint origin = tracker.getOrigin();
		if (isNull(origin))
		{
			return null;
		}

		// LocalPoint.fromWorld yields null for a point outside the loaded scene, so the check
		// below skips drawing if either tile is off the scene. getCurrentPhase() is assumed
		// non-null once an origin exists.
		LocalPoint safeSpot = LocalPoint.fromWorld(client, tracker.getCurrentPhase().getRotation().getSafeSpot(origin));
		LocalPoint localOrigin = LocalPoint.fromWorld(client, origin);
		if (isNull(localOrigin) || isNull(safeSpot))
		{
			return null;
		}

		Polygon safeSpotPolygon = Perspective.getCanvasTilePoly(client, safeSpot);
		Polygon originPolygon = Perspective.getCanvasTilePoly(client, localOrigin);
		OverlayUtil.renderPolygon(graphics, originPolygon, Color.BLUE);
		OverlayUtil.renderPolygon(graphics, safeSpotPolygon, Color.GREEN);
		return null;

	}

	private static boolean isNull(Object o)
	{
		return o == null;
	}
}
