/*
 * Lists the dialogs the game shows, each pairing a string id with the message text; ContinueScreen
 * uses CONTINUE for its help button and its unlock popup.
 */
package com.cydaro.meatball.screen;

public enum DialogType {
	INVENTORY("inventory-dialog",
			"Collect coins by finishing levels to unlock items!"),
	ALL_LEVELS_PASSED("all-levels-passed",
			"Congratulations!\nYou have passed all the levels!\nStay hungry for more meaty levels coming soon!"),
	CONTINUE("continue-dialog",
			"Use a coin to continue from the last flag or start over!"),
	PIRATE(
			"pirate-dialog",
			"Yarr matey! You are playing a pirated copy of the game. It's ok, you can continue after this message, but if you want to support us small-time indie game developers consider buying the game on Google Play! Thanks - Moss Hollow Studio"),
	UNLOCK_LEVEL("unlock-level-dialog", "Pay 10 coins to unlock this level!"), UNLOCK_LEVEL_WATCH_VIDEO(
			"unlock-level-video-dialog",
			"Pay 10 coins or watch a video to unlock this level!"), PURCHASES_RESTORED(
			"purchases-restored", "Purchases have been restored!");

	/**
	 * Identifier for the dialog, package-private and distinct for each constant shown.
	 */
	String id;
	/**
	 * Message shown to the player, where "\n" starts a new line.
	 */
	String text;

	DialogType(String id, String text) {
		this.id = id;
		this.text = text;
	}
}
