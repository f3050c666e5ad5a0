package com.cydaro.meatball.creature;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Quad;
import com.badlogic.gdx.graphics.b_2;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.cydaro.meatball.assets.Assets;

/**
 * Pulsing light sprite drawn with a swapped blend mode.
 */
public final class LightSource extends Actor {
    public LightSource(float x, float y) {
        a(x);
        b(y);
        g(0);

        TweenManager actionsSet = getTweenManager();
        Tween effect = Tween.a(this, 3, 0.5f)
                .a(2f, 2f);
        // Loops the scale toward 2 x 2 over 0.5 s indefinitely.
        effect.k = Quad.c;
        actionsSet.a((BaseTween) effect.a(-1));
    }

    @Override
    public final void draw(float dt, SpriteBatch spriteBatch) {
        // Blend mode is switched for the light and then set back, so later sprites draw normally.
        spriteBatch.a(b_2.y);
        spriteBatch.a(Assets.findRegion("light"), b(), c(),
                0.5f, 0.5f,
                d(), e(),
                scaleX, scaleY, 0f);
        spriteBatch.a(b_2.c);
    }
}
