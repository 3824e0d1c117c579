/*
 * Builds a top-left panel of session status lines: a title, a fixed label pair, the time elapsed
 * since the plugin's start instant, the manager's current task, and the kill count with an hourly
 * rate. Three more lines are added only while a snake is tracked: a scaled health value, the
 * current phase's rotation and that rotation's type. Labels come from the static strings array,
 * which is decrypted at class load by three schemes: DES, a cipher keyed by a full digest, and
 * Base64 with XOR. render adds the children on each frame and relies on OverlayPanel's render to
 * lay them out. It adds nothing while paint is disabled.
 */
package gg.normetro.zulrah.overlay;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.manager.ZulrahTracker;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.NPC;
import net.runelite.api.util.Text;
import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.OverlayPriority;
import net.runelite.client.ui.overlay.components.LineComponent;
import net.runelite.client.ui.overlay.components.TitleComponent;
import net.unethicalite.api.commons.Time;

@Singleton
public class ZulrahInfoBox extends OverlayPanel
{
	private static String[] strings;
	private final SquireZulrah plugin;
	private final ZulrahTracker tracker;

	static
	{
		initStrings();
	}

	// Display strings are stored encrypted and decrypted once at class load
	private static void initStrings()
	{
		strings = new String[10];
		strings[0] = decryptDes("", "");
		strings[1] = decryptDes("", "");
		strings[2] = decryptWithDigestKey("", "");
		strings[3] = decryptXor("", "");
		strings[4] = decryptWithDigestKey("", "");
		strings[5] = decryptWithDigestKey("", "");
		strings[6] = decryptXor("", "");
		strings[7] = decryptDes("", "");
		strings[8] = decryptDes("", "");
		strings[9] = decryptDes("", "");
	}

	/**
	 * Scales a count to a rate per hour over the time since the plugin started. The result is cut
	 * to int before it is widened to long.
	 */
	public long getPerHour(final int val)
	{
		final Duration duration = Duration.between(plugin.getStarted(), Instant.now());
		// A zero elapsed time would divide by zero, so the method returns 0 in that case, such as
		// at the very instant of start.
		if (!duration.isZero())
		{
			// 6 kills over 30 minutes give 6 × 3,600,000 / 1,800,000 = 12.
			return (int) ((double) val * Duration.ofHours(1).toMillis() / duration.toMillis());
		}
		return 0L;
	}


	@Inject
	public ZulrahInfoBox(final SquireZulrah plugin, ZulrahTracker tracker)
	{
		this.plugin = plugin;
		this.tracker = tracker;
		setPosition(OverlayPosition.TOP_LEFT);
		setPriority(OverlayPriority.LOW);
	}

	@Override
	public Dimension render(final Graphics2D graphics)
	{

		if (plugin.isPaintDisabled())
		{
			return null;
		}

		// Sets insets of 10 px on every side and fixes the panel width at 258.
		panelComponent.setBorder(new Rectangle(10, 10, 10, 10));
		panelComponent.setPreferredSize(new Dimension(258, 0));

		panelComponent.getChildren().add(TitleComponent.builder()
			.color(ColorScheme.BRAND_ORANGE)
			.text(strings[0])
			.build());

		panelComponent.getChildren().add(LineComponent.builder().left(strings[1]).right(strings[2]).build());

		final Duration duration = Duration.between(plugin.getStarted(), Instant.now());
		panelComponent.getChildren().add(LineComponent.builder().left(strings[3]).right(Time.format(duration)).build());



		panelComponent.getChildren().add(LineComponent.builder().left(strings[4]).right(plugin.getManager().getCurrentTask()).build());

		// Both the count and the rate come from the tracker's kill total, so the rate uses the
		// same number shown on the line.
		final int kph = (int) getPerHour(tracker.getKills());
		// strings[6] is used as a format string with two arguments, the kill count and the hourly
		// rate.
		panelComponent.getChildren().add(LineComponent.builder().left(strings[5]).right(String.format(strings[6], tracker.getKills(), kph)).build());

		NPC snake = tracker.getSnake();
		if (isNotNull(snake))
		{
			// Multiplies the NPC's health ratio by 4.25 and truncates, so a ratio of 20 shows 85.
			panelComponent.getChildren().add(LineComponent.builder().left(strings[7]).right(String.valueOf((int) (snake.getHealthRatio() * 4.25))).build());
			// Both rotation lines call getCurrentPhase() without a check, so they need a non-null
			// phase whenever a snake is tracked.
			panelComponent.getChildren().add(LineComponent.builder().left(strings[8]).right(Text.titleCase(tracker.getCurrentPhase().getRotation())).build());
			panelComponent.getChildren().add(LineComponent.builder().left(strings[9]).right(Text.titleCase(tracker.getCurrentPhase().getRotation().getZulrahType())).build());
		}

		return super.render(graphics);
	}

	private static boolean isNotNull(Object o)
	{
		return o != null;
	}

	private static String decryptDes(String encoded, String key)
	{
		try
		{
			SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
				.digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			return new String(cipher.doFinal(Base64.getDecoder()
				.decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Unlike decryptDes, this method uses the whole digest as the key, and the parameters name the
	 * key algorithm and the cipher. Any exception prints a stack trace and returns null.
	 */
	private static String decryptWithDigestKey(String encoded, String key)
	{
		try
		{
			SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
				.digest(key.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			return new String(cipher.doFinal(Base64.getDecoder()
				.decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Base64-decodes the input to a UTF-8 string, then XORs each char with the key char at the
	 * same position, cycling through the key. With a three-char key, the fourth char uses the
	 * key's first char again. A malformed Base64 input throws IllegalArgumentException, which is
	 * not caught here. Thrown during static init, it would stop the class from loading.
	 */
	private static String decryptXor(String encoded, String key)
	{
		encoded = new String(Base64.getDecoder()
			.decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder builder = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = 0;
		for (char c : encoded.toCharArray())
		{
			builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			keyIndex++;
		}
		return String.valueOf(builder);
	}
}
