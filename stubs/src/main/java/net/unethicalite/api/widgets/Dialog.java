// Stand-in for the game client, a host program that cannot be had here: the chat dialog.
package net.unethicalite.api.widgets;

import standin.Game;

public final class Dialog {
	public static boolean isOpen() {
		return Game.world.dialogText != null;
	}

	public static String getText() {
		return Game.world.dialogText;
	}

	public static boolean canContinue() {
		return Game.world.dialogContinue;
	}

	public static void continueSpace() {
		Game.record("continue dialog");
	}

	public static boolean isViewingOptions() {
		return Game.world.dialogOptions;
	}

	public static void chooseOption(String option) {
		Game.interact("dialog", option);
	}

	public static boolean isEnterInputOpen() {
		return Game.world.enterInput;
	}

	public static void enterAmount(int amount) {
		Game.record("enter amount " + amount);
	}
}
