/*
 * Each constant holds the atlas region name that TutorialHint loads as its icon.
 */
package com.cydaro.meatball.entities;

public enum TutorialText {
	CONTROLS_JUMP("tutorial_controls_jump"),
	CONTROLS_DUCK("tutorial_controls_duck"),
	CONTROLS_RUN("tutorial_controls_run");
	
	String text;

	private TutorialText(String text) {
		this.text = text;
	}

}
