// Stand-in for the game client, a host program that cannot be had here: the plain in-memory game
// state that a test or the example sets, and the record, in order, of what the plug-in asked the
// client to do, one line of text each.
package standin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.GameState;
import net.runelite.api.Item;
import net.runelite.api.Locatable;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.Prayer;
import net.runelite.api.Skill;
import net.runelite.api.TileItem;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.widgets.Widget;

public final class Game {
	public static Game world = new Game();

	public final Player player = new Player(new WorldPoint(0, 0, 0));
	public int tick;
	public GameState gameState = GameState.LOGGED_IN;
	public int[] regions = {};
	public boolean instanced;
	/** How far the instance copy of the map lies from the map itself. */
	public int instanceDx;
	public int instanceDy;
	/** The south-west tile of the loaded scene of 104 by 104 tiles. */
	public int sceneX;
	public int sceneY;
	public final List<NPC> npcs = new ArrayList<>();
	public final List<TileObject> objects = new ArrayList<>();
	public final List<TileItem> groundItems = new ArrayList<>();
	public final List<Item> inventory = new ArrayList<>();
	public final Map<EquipmentInventorySlot, Item> equipment = new EnumMap<>(EquipmentInventorySlot.class);
	public final List<Item> bank = new ArrayList<>();
	public boolean bankOpen;
	/** The dialog's text, null while no dialog is open. */
	public String dialogText;
	public boolean dialogContinue;
	public boolean dialogOptions;
	public boolean enterInput;
	public final Map<Integer, Widget> widgets = new HashMap<>();
	public final Set<Prayer> prayers = EnumSet.noneOf(Prayer.class);
	public final Map<Integer, Integer> varbits = new HashMap<>();
	public final Map<Skill, Integer> realLevels = new EnumMap<>(Skill.class);
	public final Map<Skill, Integer> boostedLevels = new EnumMap<>(Skill.class);
	public boolean runEnabled;
	public int runEnergy = 100;
	public int health = 99;
	public int maxHealth = 99;
	public boolean venomed;
	public boolean specEnabled;
	public int specEnergy = 100;
	public final List<String> record = new ArrayList<>();

	public static Game reset() {
		return world = new Game();
	}

	public static void record(String line) {
		world.record.add(line);
	}

	/** A null action matches nothing, so nothing is clicked. */
	public static void interact(String target, String action) {
		if (action != null) {
			record(target + ": " + action);
		}
	}

	public static <T extends Locatable> T nearest(List<T> things, Predicate<? super T> filter) {
		return things.stream().filter(filter)
				.min(Comparator.comparingInt(thing -> thing.getWorldLocation().distanceTo(world.player)))
				.orElse(null);
	}
}
