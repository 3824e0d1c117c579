// Stand-in for the game client, a host program that cannot be had here: an equipment slot.
package net.runelite.api;

public enum EquipmentInventorySlot {
	WEAPON, RING
}
