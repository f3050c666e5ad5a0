/*
 * Draws a texture region at this actor's position for the result screen, scaled and rotated about
 * its centre, and never reports itself finished.
 */
package com.cydaro.meatball.screen;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.cydaro.meatball.creature.Actor;

/**
 * Иконка монеты на экране результатов.
 */
public final class CoinIcon extends Actor {
    public TextureRegion region;
    final ResultScreen screen;

    /**
     * The flag byte is ignored; construction goes to the private constructor.
     */
    CoinIcon(final ResultScreen resultScreen, final byte flag) {
        this(resultScreen);
    }

    private CoinIcon(final ResultScreen resultScreen) {
        super();
        screen = resultScreen;
    }

    @Override
    public boolean isFinished() {
        return false;
    }

    @Override
    public void draw(final float delta, final SpriteBatch batch) {
        // Half width and height as origin make scaling and rotation pivot around the centre.
        batch.draw(region, getX(), getY(), getWidth() / 2f, getHeight() / 2f,
                getWidth(), getHeight(), scaleX, scaleY, rotation);
    }
}
