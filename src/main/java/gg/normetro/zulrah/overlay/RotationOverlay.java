/*
 * Draws a text label over the tracked snake NPC, made by formatting a display string with the
 * snake's orientation, the local player's orientation and their sum. The format string is
 * decrypted once when the class loads, so render only reads the shared strings array. On each
 * frame, render draws nothing when the tracker has no snake, there is no local player, or the
 * label position cannot be projected onto the canvas.
 */
package gg.normetro.zulrah.overlay;

import com.google.inject.Inject;

import gg.normetro.zulrah.manager.ZulrahTracker;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.Perspective;
import net.runelite.api.Player;
import net.runelite.api.Point;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayLayer;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.unethicalite.api.entities.Players;

public class RotationOverlay extends Overlay
{
	/**
	 * Filled once by initStrings; an entry is null if its decryption threw.
	 */
	private static String[] strings;
	private final ZulrahTracker zulrahTracker;
	private final Client client;

	static
	{
		initStrings();
	}

	// Display strings are stored encrypted and decrypted once at class load
	private static void initStrings()
	{
		strings = new String[1];
		strings[0] = decryptDes("", "");
	}

	@Inject
	public RotationOverlay(final Client client, final ZulrahTracker zulrahTracker)
	{
		this.client = client;
		this.zulrahTracker = zulrahTracker;

		setLayer(OverlayLayer.ABOVE_SCENE);
		setPosition(OverlayPosition.DYNAMIC);

	}

	@Override
	public Dimension render(final Graphics2D graphics)
	{
		final NPC snake = zulrahTracker.getSnake();
		if (isNull(snake))
		{
			return null;
		}

		final Player player = Players.getLocal();
		if (isNull(player))
		{
			return null;
		}

		// The third value is plain int addition with no wrap to the orientation range, so 1536 and
		// 1024 give 2560.
		final String text = String.format(
			strings[0],

			snake.getOrientation(),
			player.getOrientation(),
			snake.getOrientation() + player.getOrientation()
		);

		// Centres the text over the snake's local tile at height offset 1; a null result means the
		// point could not be projected onto the canvas.
		Point location = Perspective.getCanvasTextLocation(client, graphics, snake.getLocalLocation(), text, 1);
		if (isNull(location))
		{
			return null;
		}

		graphics.drawString(text, location.getX(), location.getY());
		return null;
	}

	private static boolean isNull(Object o)
	{
		return o == null;
	}

	private static String decryptDes(String encoded, String key)
	{
		try
		{
			// The key text is hashed with the digest named here, and the hash is cut to its first
			// 8 bytes, the key length DES takes.
			SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
				.digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			return new String(cipher.doFinal(Base64.getDecoder()
				.decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			// Any failure from the digest, cipher or Base64 step ends here, so the caller gets
			// null instead of an exception.
			e.printStackTrace();
			return null;
		}
	}
}
