// Stand-in for the game client, a host program that cannot be had here: a saved set of equipment.
package net.runelite.client.plugins.squire.equipment;

public class EquipmentSetup {
	private final int[] ids;

	public EquipmentSetup(int... ids) {
		this.ids = ids;
	}

	public int[] getIds() {
		return ids;
	}
}
