package com.cydaro.meatball.button;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.cydaro.meatball.scene.Button;

/**
 * Icon button along the bottom edge whose touch area is larger than its drawn icon.
 */
public class IconButton extends Button {

    /**
     * @param x
     *            the x coordinate
     * @param icon
     *            the icon to display
     */
    public IconButton(float x, TextureRegion icon) {
        super(x, -4.8f, 2f, 2f, icon);

        // Enlarge the bounds
        touchBounds.width *= 2f;
        // After doubling, shifting left by a quarter of the new width keeps the area centred:
        // width 2 becomes 4 and x moves 1 left.
        touchBounds.x -= touchBounds.width / 4f;
        // Height is tripled without moving y, so the extra area reaches only one way.
        touchBounds.height *= 3f;
    }

    /*
     * @see com.cydaro.meatball.scene.Button#drawExtras(float, com.badlogic.gdx.graphics.g2d.SpriteBatch)
     */
    @Override
    public final void drawExtras(float percent, SpriteBatch batch) {
        super.drawExtras(percent, batch);
    }

    /*
     * @see com.cydaro.meatball.scene.Button#draw(float, com.badlogic.gdx.graphics.g2d.SpriteBatch)
     */
    @Override
    public final void draw(float percent, SpriteBatch batch) {
        super.draw(percent, batch);
    }

}
