// Stand-in for the game client, a host program that cannot be had here: the start. It plays the
// client's part and no more: it loads a plug-in the way the client does, lets game ticks pass and
// stops the plug-in. Its main lays out a small world at the default bank, runs the plug-in there and
// prints, each tick, the plug-in's current task and what the plug-in asked the client to do.
package standin;

import com.google.inject.Binder;
import com.google.inject.Guice;
import com.google.inject.Injector;

import gg.normetro.client.plugins.SquirePlugin;

import java.util.List;

import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.GameTick;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.plugins.Plugin;

public final class Start {
	private final Injector injector;
	private final EventBus eventBus;
	private final Plugin plugin;

	/** Creates the plug-in in a child injector with the plug-in as its module, registers it and starts it. */
	public Start(String pluginClass) throws Exception {
		plugin = (Plugin) Class.forName(pluginClass).getDeclaredConstructor().newInstance();
		injector = Guice.createInjector().createChildInjector(binder -> bindInstance(binder, plugin), plugin);
		eventBus = injector.getInstance(EventBus.class);
		eventBus.register(plugin);
		plugin.startUp();
	}

	@SuppressWarnings("unchecked")
	private static <T> void bindInstance(Binder binder, T instance) {
		binder.bind((Class<T>) instance.getClass()).toInstance(instance);
	}

	public Plugin plugin() {
		return plugin;
	}

	public <T> T get(Class<T> type) {
		return injector.getInstance(type);
	}

	public void post(Object event) {
		eventBus.post(event);
	}

	/**
	 * Ticks pass only when this is called, not every 0.6 seconds as in the client.
	 */
	public void tick() {
		Game.world.tick++;
		post(new GameTick());
	}

	public void stop() throws Exception {
		plugin.shutDown();
		eventBus.unregister(plugin);
	}

	/**
	 * The player, wearing some gear, at the default bank (the Ferox Enclave), which holds what the default
	 * settings ask for, with the portal nearby.
	 */
	public static Game layOutDefaultWorld() {
		Game world = Game.reset();
		world.player.location = new WorldPoint(3130, 3633, 0);
		world.regions = new int[]{world.player.location.getRegionID()};
		world.objects.add(new TileObject(26711, "Bank chest", new WorldPoint(3130, 3631, 0), "Bank"));
		world.objects.add(new TileObject(26645, "Portal", new WorldPoint(3127, 3628, 0), "Enter"));
		world.equipment.put(EquipmentInventorySlot.WEAPON, new Item(12899, "Trident of the swamp", 1, "Wield"));
		world.equipment.put(EquipmentInventorySlot.RING, new Item(2550, "Ring of recoil", 1, "Wear"));
		world.bank.addAll(List.of(
				new Item(12926, "Toxic blowpipe", 1, "Wield"),
				new Item(2503, "Black d'hide body", 1, "Wear"),
				new Item(2497, "Black d'hide chaps", 1, "Wear"),
				new Item(12938, "Zul-andra teleport", 10, "Read"),
				new Item(12913, "Anti-venom+(4)", 5, "Drink"),
				new Item(2444, "Ranging potion(4)", 5, "Drink"),
				new Item(3040, "Magic potion(4)", 5, "Drink"),
				new Item(9790, "Construct. cape(t)", 1, "Wear", "Tele to POH"),
				new Item(385, "Shark", 100, "Eat")));
		return world;
	}

	/** Runs the plug-in for the number of ticks given as the first argument, 8 if none. */
	public static void main(String[] args) throws Exception {
		int ticks = args.length > 0 ? Integer.parseInt(args[0]) : 8;
		Game world = layOutDefaultWorld();
		Start client = new Start("gg.normetro.zulrah.SquireZulrah");
		SquirePlugin plugin = (SquirePlugin) client.plugin();
		for (int i = 0; i < ticks; i++) {
			int seen = world.record.size();
			client.tick();
			System.out.println("tick " + world.tick + ": " + plugin.getManager().getCurrentTask());
			world.record.subList(seen, world.record.size()).forEach(line -> System.out.println("    " + line));
		}
		client.stop();
		System.out.println("stopped");
	}
}
