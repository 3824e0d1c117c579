// Stand-in for the game client, a host program that cannot be had here: the event NpcDespawned.
package net.runelite.api.events;

import net.runelite.api.NPC;

public class NpcDespawned {
	private final NPC npc;

	public NpcDespawned(NPC npc) {
		this.npc = npc;
	}

	public NPC getNpc() {
		return npc;
	}
}
