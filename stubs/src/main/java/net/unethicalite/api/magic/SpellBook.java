// Stand-in for the game client, a host program that cannot be had here: the spell books.
package net.unethicalite.api.magic;

import net.runelite.api.util.Text;
import standin.Game;

public final class SpellBook {
	public enum Lunar implements Spell {
		CURE_ME;

		@Override
		public void cast() {
			Game.record("cast " + Text.titleCase(this));
		}
	}
}
