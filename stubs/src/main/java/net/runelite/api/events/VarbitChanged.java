// Stand-in for the game client, a host program that cannot be had here: the event VarbitChanged.
package net.runelite.api.events;

public class VarbitChanged {
	/**
	 * Only the varp id; RuneLite's event also has varbitId and value.
	 */
	private final int varpId;

	public VarbitChanged(int varpId) {
		this.varpId = varpId;
	}

	public int getVarpId() {
		return varpId;
	}
}
