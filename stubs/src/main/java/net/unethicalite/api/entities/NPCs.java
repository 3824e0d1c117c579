// Stand-in for the game client, a host program that cannot be had here: finds the characters of the plain game state.
package net.unethicalite.api.entities;

import java.util.Arrays;

import net.runelite.api.NPC;
import standin.Game;

public final class NPCs {
	public static NPC getNearest(int... ids) {
		return Game.nearest(Game.world.npcs, npc -> Arrays.stream(ids).anyMatch(id -> id == npc.getId()));
	}

	/** A null name matches nothing. */
	public static NPC getNearest(String... names) {
		return Game.nearest(Game.world.npcs, npc -> Arrays.stream(names).anyMatch(name -> name != null && name.equals(npc.getName())));
	}
}
