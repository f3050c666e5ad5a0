package com.cydaro.meatball.scene;

import com.badlogic.gdx.utils.a_2;

/** Layout that leaves the buttons where they are. */
public final class NullLayout implements Layout {
	/**
	 * Does nothing, so buttons keep the positions they were created with.
	 */
	@Override public final void arrange(a_2<Button> buttons, Button newButton) {}
}
