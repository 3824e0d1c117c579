package gg.normetro.zulrah.manager;

import com.google.inject.Singleton;

import gg.normetro.zulrah.domain.Rotation;
import gg.normetro.zulrah.domain.RotationNode;
import gg.normetro.zulrah.domain.RotationTree;
import gg.normetro.zulrah.tasks.fight.PrayerHandler;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import lombok.Getter;
import net.runelite.api.Actor;
import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.Projectile;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.AnimationChanged;
import net.runelite.api.events.GameTick;
import net.runelite.api.events.NpcDespawned;
import net.runelite.api.events.NpcSpawned;
import net.runelite.api.events.ProjectileSpawned;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.coords.RegionPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.client.Static;

@Singleton
public class ZulrahTracker {
	private static final RegionPoint ZULRAH_ORIGIN;
	public static final int ZULRAH_APPEAR_ANIM;
	public static final int ZULRAH_DISAPPEAR_ANIM;
	private static final RotationTree TREE;
	/**
	 * The name is decrypted at class load. If that fails it is null, and onNpcSpawned then matches
	 * no NPC.
	 */
	private static final String TRACKED_NPC_NAME = decrypt("1ouokxmi/fQ=", "vlqgY");
	@Getter
	private NPC snake;
	@Getter
	private RotationNode currentPhase;
	@Getter
	private WorldPoint origin;
	@Getter
	private int attacksInPhase;
	@Getter
	private int zulrahAppeared;
	@Getter
	private int kills;

	public void init() {
		this.snake = null;
		this.origin = null;
		this.currentPhase = null;
		this.kills = 0;
	}

	@Subscribe
	public void onGameTick(GameTick event) {
		// The phase is set whenever the snake is set and cleared with it, so the checks below can
		// read currentPhase once the snake is known.
		if (isNull(snake)) {
			return;
		}

		// Origin is recomputed on every tick and replaces the player position stored at spawn. It
		// is null if no instance copy of the origin lies on the player's plane.
		origin = calculateOrigin();

		// check if currentPhase is still same z location
		if (currentPhase.getRotation().getZulrahType().id() == snake.getId() &&
				currentPhase.getRotation().getZulrahPosition(origin).equals(snake.getWorldLocation())) {
			return;
		}

		// try to find phase
		RotationNode parent = currentPhase.getParent();
		if (isNull(parent)) {
			return; // we're in null zone
		}

		List<RotationNode> children = new ArrayList<>(parent.getChildren());
		for (RotationNode child : children) {
			if (child.getRotation().getZulrahPosition(origin).equals(snake.getWorldLocation()) &&
					child.getRotation().getZulrahType().id() == snake.getId()) {
				currentPhase = child;
				return;
			}
		}
	}

	@Subscribe
	public void onProjectileSpawned(ProjectileSpawned event) {
		Projectile projectile = event.getProjectile();
		// Each of these two projectile ids counts as one attack. The count resets when the appear
		// animation plays.
		if (projectile.getId() == PrayerHandler.PROJECTILE_RANGED_ID) {
			attacksInPhase++;
		} else if (projectile.getId() == PrayerHandler.PROJECTILE_MAGE_ID) {
			attacksInPhase++;
		}
	}

	@Subscribe
	public void onAnimationChanged(AnimationChanged event) {
		Actor actor = event.getActor();
		if (notSame(actor, snake)) {
			return;
		}

		int animID = actor.getAnimation();
		if (animID == ZULRAH_APPEAR_ANIM) {
			zulrahAppeared = Static.getClient().getTickCount();
			attacksInPhase = 0;
		} else if (animID == ZULRAH_DISAPPEAR_ANIM) {
			// The phase advances only when Zulrah vanishes from the position and form the current
			// phase expects.
			if (currentPhase.getRotation().getZulrahPosition(origin).equals(snake.getWorldLocation()) &&
					currentPhase.getRotation().getZulrahType().id() == snake.getId()) {
				List<RotationNode> children = currentPhase.getChildren();
				if (children.isEmpty()) {
					// A leaf ends the rotation, so tracking restarts at the root.
					currentPhase = TREE.getRoot();
				} else { // take the first child; onGameTick searches the siblings if it does not match
					currentPhase = children.get(0);
				}
			}
		}
	}

	@Subscribe
	public void onNpcSpawned(NpcSpawned event) {
		NPC npc = event.getNpc();
		if (!npc.getName().equals(TRACKED_NPC_NAME)) {
			return;
		}

		snake = npc;
		currentPhase = TREE.getRoot();
		// The player location is a provisional origin until the next tick computes the real one.
		origin = Players.getLocal().getWorldLocation();
	}

	@Subscribe
	public void onNpcDespawned(NpcDespawned event) {
		NPC npc = event.getNpc();
		if (notSame(npc, snake)) {
			return;
		}

		// Every despawn of the tracked NPC counts as a kill.
		kills++;
		snake = null;
		origin = null;
		currentPhase = null;
	}

	private WorldPoint calculateOrigin() {
		Client client = Static.getClient();
		WorldPoint worldZulrahOrigin = ZULRAH_ORIGIN.toWorld();
		Collection<WorldPoint> possibleOrigins = WorldPoint.toLocalInstance(client, worldZulrahOrigin);

		// Of all instance copies of the region point, take the one on the player's plane that is
		// nearest the player.
		return possibleOrigins.stream()
				.filter(origin -> origin.getPlane() == client.getPlane())
				.min(Comparator.comparingInt(origin -> origin.distanceTo(Players.getLocal())))
				.orElse(null);
	}

	public boolean needToAvoidMelee() {
		// Requires a tracked phase, because currentPhase is null while no snake is tracked.
		return currentPhase.getRotation() == Rotation.MAGMA_CENTER_NW || currentPhase.getRotation() == Rotation.MAGMA_CENTER_NE;
	}

	public void forceSetPhase() {
		currentPhase = TREE.getRoot();
		origin = Players.getLocal().getWorldLocation();
	}

	private static boolean isSame(Object a, Object b) {
		return a == b;
	}

	private static boolean notSame(Object a, Object b) {
		return !isSame(a, b);
	}

	private static boolean isNull(Object obj) {
		return isSame(obj, null);
	}

	// decodes a Base64, DES-encrypted string constant
	private static String decrypt(String encoded, String key) {
		try {
			// DES needs an 8-byte key, so the first 8 bytes of the MD5 digest of the key string
			// are used.
			SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5")
					.digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			return new String(cipher.doFinal(Base64.getDecoder()
					.decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure returns null instead of throwing, so class initialisation still
			// completes.
			return null;
		}
	}

	static {
		ZULRAH_DISAPPEAR_ANIM = 5072;
		ZULRAH_APPEAR_ANIM = 5073;
		ZULRAH_ORIGIN = new RegionPoint(28, 60, 0, 9007);

		// setup tree
		RotationNode initialNode = new RotationNode(Rotation.INITIAL, null);
		// add returns the new child, so each chained call extends one path of the tree.
		RotationNode greenEast = initialNode.add(Rotation.GREEN_EAST_NE);
		greenEast.add(Rotation.MAGMA_CENTER_NW)
				.add(Rotation.TANZ_WEST_W)
				.add(Rotation.GREEN_SOUTH_W)
				.add(Rotation.TANZ_EAST_E)
				.add(Rotation.GREEN_CENTER_W)
				.add(Rotation.GREEN_WEST_W)
				.add(Rotation.TANZ_CENTER_E)
				.add(Rotation.JAD_PHASE_E)
				.add(Rotation.TANZ_CENTER_NE);

		RotationNode tanzEast = initialNode.add(Rotation.TANZ_EAST_NE);
		tanzEast.add(Rotation.GREEN_SOUTH_W)
				.add(Rotation.TANZ_WEST_W)
				.add(Rotation.MAGMA_CENTER_E)
				.add(Rotation.GREEN_EAST_E)
				.add(Rotation.GREEN_SOUTH_W)
				.add(Rotation.TANZ_WEST_W)
				.add(Rotation.GREEN_CENTER_E)
				.add(Rotation.TANZ_CENTER_E)
				.add(Rotation.JAD_PHASE_E)
				.add(Rotation.TANZ_CENTER_NE);

		// This opening shares two phases and then splits into two rotations.
		RotationNode magmaCenter = initialNode.add(Rotation.MAGMA_CENTER_NE).add(Rotation.TANZ_CENTER_E);
		magmaCenter.add(Rotation.GREEN_SOUTH_W)
				.add(Rotation.MAGMA_CENTER_W)
				.add(Rotation.TANZ_WEST_W)
				.add(Rotation.GREEN_SOUTH_E)
				.add(Rotation.TANZ_SOUTH_CW)
				.add(Rotation.JAD_PHASE_W)
				.add(Rotation.MAGMA_CENTER_NE);

		magmaCenter.add(Rotation.GREEN_WEST_W)
				.add(Rotation.TANZ_SOUTH_C)
				.add(Rotation.MAGMA_CENTER_W)
				.add(Rotation.GREEN_EAST_CE)
				.add(Rotation.TANZ_SOUTH_CW)
				.add(Rotation.JAD_PHASE_W)
				.add(Rotation.MAGMA_CENTER_NE);

		TREE = new RotationTree(initialNode);
	}
}
