// Stand-in for the game client, a host program that cannot be had here: the event NpcSpawned.
package net.runelite.api.events;

import net.runelite.api.NPC;

public class NpcSpawned {
	private final NPC npc;

	public NpcSpawned(NPC npc) {
		this.npc = npc;
	}

	public NPC getNpc() {
		return npc;
	}
}
