package com.cydaro.meatball.scene;

import com.badlogic.gdx.utils.a_2;

/**
 * Places the stage's buttons when one is added.
 */
public interface Layout {
	public void arrange(a_2<Button> buttons, Button actor);
}
