/*
 * A Stage calls arrange after each addButton, passing all its buttons and the one just added.
 */
package com.cydaro.meatball.scene;

import com.badlogic.gdx.utils.Array;

public interface Layout {
	public void arrange(Array<Button> buttons, Button actor);
}
