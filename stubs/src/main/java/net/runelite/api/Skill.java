// Stand-in for the game client, a host program that cannot be had here: a skill.
package net.runelite.api;

public enum Skill {
	RANGED, MAGIC
}
