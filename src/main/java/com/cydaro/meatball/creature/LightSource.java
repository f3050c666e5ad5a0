/*
 * A pulsing light whose scale tweens up to 2 and back every half second, indefinitely. It draws
 * the "light" region tinted firebrick around a fixed 0.5 origin and never calls the Actor draw.
 */
package com.cydaro.meatball.creature;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Quad;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.cydaro.meatball.assets.Assets;
import com.cydaro.meatball.tween.BoardTweenAccessor;

public final class LightSource extends Actor {
    public LightSource(float x, float y) {
        setX(x);
        setY(y);
        setRotation(0);

        TweenManager actionsSet = getTweenManager();
        Tween effect = Tween.to(this, BoardTweenAccessor.TWEEN_TYPE_SCALEXY, 0.5f)
                .target(2f, 2f);
        effect.equation = Quad.INOUT;
        actionsSet.add(effect.repeatYoyo(-1));
    }

    @Override
    public final void draw(float dt, SpriteBatch spriteBatch) {
        spriteBatch.setColor(Color.FIREBRICK);
        spriteBatch.draw(Assets.findRegion("light"), getX(), getY(),
                0.5f, 0.5f,
                getWidth(), getHeight(),
                scaleX, scaleY, 0f);
        // Resetting the color to white keeps the firebrick tint from carrying over to whatever the
        // batch draws next.
        spriteBatch.setColor(Color.WHITE);
    }
}
