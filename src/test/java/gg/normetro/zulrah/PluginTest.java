package gg.normetro.zulrah;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.zulrah.domain.Rotation;
import gg.normetro.zulrah.manager.ZulrahTracker;

import java.lang.reflect.Field;
import java.util.List;

import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.AnimationChanged;
import net.runelite.api.events.GameTick;
import net.runelite.api.events.NpcSpawned;
import net.runelite.client.config.ConfigManager;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import standin.Game;
import standin.Start;

/**
 * Starts the plug-in the way the start example does, in the example's world at the default bank.
 */
public abstract class PluginTest {
	/** The arena's origin in the instance: the region point of the tracker moved by the instance offset. */
	protected static final WorldPoint ORIGIN = new WorldPoint(2268 + 1024, 3068, 0);

	protected Game world;
	protected Start client;
	protected SquireZulrah plugin;
	protected ZulrahTracker tracker;
	protected boolean stopped;

	@BeforeEach
	void startPlugin() throws Exception {
		world = Start.layOutDefaultWorld();
		client = new Start("gg.normetro.zulrah.SquireZulrah");
		plugin = (SquireZulrah) client.plugin();
		tracker = client.get(ZulrahTracker.class);
	}

	@AfterEach
	void stopPlugin() throws Exception {
		if (!stopped) {
			client.stop();
		}
	}

	/** Runs one game tick and answers the task that acted last. */
	protected String tick() {
		client.tick();
		return plugin.getManager().getCurrentTask();
	}

	protected void set(String key, Object value) {
		client.get(ConfigManager.class).setConfiguration("squirezulrah", key, value);
	}

	protected Item give(int id, String name, int quantity, String... actions) {
		Item item = new Item(id, name, quantity, actions);
		world.inventory.add(item);
		return item;
	}

	/** Runs game ticks until the plug-in has run a cycle again, past any sleep. */
	protected String ticks(int count) {
		for (int i = 0; i < count; i++) {
			tick();
		}
		return plugin.getManager().getCurrentTask();
	}

	/** Fills the inventory with what the default settings ask for. */
	protected void restock() {
		give(12926, "Toxic blowpipe", 1, "Wield");
		give(2503, "Black d'hide body", 1, "Wear");
		give(2497, "Black d'hide chaps", 1, "Wear");
		give(12938, "Zul-andra teleport", 1, "Read");
		give(12913, "Anti-venom+(4)", 1, "Drink");
		give(2444, "Ranging potion(4)", 1, "Drink");
		give(3040, "Magic potion(4)", 1, "Drink");
		give(9790, "Construct. cape(t)", 1, "Wear", "Tele to POH");
		give(385, "Shark", 15, "Eat");
	}

	/** The player away from any bank, at the given tile, with run on. */
	protected void standAt(int x, int y) {
		world.player.location = new WorldPoint(x, y, 0);
		world.regions = new int[]{world.player.location.getRegionID()};
		world.objects.clear();
		world.runEnabled = true;
	}

	/**
	 * The player in the Zulrah instance, where Zulrah spawned in its first phase and then went through
	 * the given phases; the player stands on the safe spot of the last.
	 */
	protected NPC fight(Rotation... phases) throws ReflectiveOperationException {
		world.instanced = true;
		world.regions = new int[]{9007, 9008};
		world.instanceDx = 1024;
		world.sceneX = ORIGIN.getX() - 52;
		world.sceneY = ORIGIN.getY() - 52;
		world.objects.clear();
		world.equipment.remove(EquipmentInventorySlot.WEAPON);
		world.tick = 10;
		world.runEnabled = true;
		Rotation phase = Rotation.INITIAL;
		NPC snake = new NPC(phase.getZulrahType().id(), trackedName(), phase.getZulrahPosition(ORIGIN));
		world.npcs.add(snake);
		world.player.location = phase.getSafeSpot(ORIGIN);
		client.post(new NpcSpawned(snake));
		tracker.onGameTick(new GameTick());
		for (Rotation next : phases) {
			snake.animation = ZulrahTracker.ZULRAH_DISAPPEAR_ANIM;
			client.post(new AnimationChanged(snake));
			snake.id = next.getZulrahType().id();
			snake.location = next.getZulrahPosition(ORIGIN);
			tracker.onGameTick(new GameTick());
			phase = next;
		}
		snake.animation = -1;
		world.player.location = phase.getSafeSpot(ORIGIN);
		return snake;
	}

	/** The name the tracker follows, read from the tracker itself. */
	protected static String trackedName() throws ReflectiveOperationException {
		Field field = ZulrahTracker.class.getDeclaredField("TRACKED_NPC_NAME");
		field.setAccessible(true);
		return (String) field.get(null);
	}

	/** The plug-in's own instance of a task. */
	@SuppressWarnings("unchecked")
	protected <T extends Task> T task(Class<T> type) throws ReflectiveOperationException {
		Field field = plugin.getManager().getClass().getDeclaredField("tasks");
		field.setAccessible(true);
		return ((List<Task>) field.get(plugin.getManager())).stream().filter(type::isInstance).map(type::cast).findFirst().orElseThrow();
	}
}
