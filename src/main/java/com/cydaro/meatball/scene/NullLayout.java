package com.cydaro.meatball.scene;

import com.badlogic.gdx.utils.Array;

/** Layout that leaves the buttons where they are. */
public final class NullLayout implements Layout {
	/**
	 * Does nothing, so buttons keep the positions they were created with.
	 */
	@Override public final void arrange(Array<Button> buttons, Button newButton) {}
}
