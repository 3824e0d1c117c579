// Stand-in for the game client, a host program that cannot be had here: a spell.
package net.unethicalite.api.magic;

public interface Spell {
	void cast();
}
