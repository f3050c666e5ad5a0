/*
 * Places a stage's layout buttons in a grid, filling each row left to right. Rows go downward from
 * the stage origin, each a third of the total height tall.
 */
package com.cydaro.meatball.scene;

import com.badlogic.gdx.utils.Array;

public final class GridLayout implements Layout {
	private int columns, rows;
	private float totalWidth, totalHeight;
	
	public GridLayout(int columns, float width, float height) {
		this.columns = columns;
		rows = 3;
		totalWidth = width;
		totalHeight = height;
	}
	
	@Override
	public final void arrange(Array<Button> buttons, Button actor) {
		if(!actor.inStageLayout) return;
		int count = 0;
		for(Button button : buttons) {
			if(!button.inStageLayout) continue;
			final float w = totalWidth / columns;
			final float h = totalHeight / rows;
			// With 3 columns and width 9, the fifth counted button (count 4) lands in column 1 and
			// row -1, so at x = 3 and y = -height/3.
			int x = count % columns;
			int y = -(count++ / columns);
			button.setX(w * x);
			button.setY(h * y);
		}
	}
}
