package com.cydaro.meatball.entity.puff;

import com.badlogic.gdx.graphics.b_2;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.g2d.ak;
import com.cydaro.meatball.assets.Assets;

public final class ContinuePuff extends SmokeTwirl {
    private b_2 tint2;

    /**
     * Starts hidden; the tint is kept and applied only while this puff draws.
     */
    public ContinuePuff(float x, float y, b_2 tint) {
        super(x, y);
        setVisible(false);

        tint2 = tint;
    }

    @Override
    public void loadAssets() {
        // Eight numbered frames plus a trailing empty frame; names run "continuepuff0000" through
        // "continuepuff0007".
        ak[] frames = new ak[9];
        for (int i = 0; i < frames.length - 1; i++) {
            frames[i] = Assets.findRegion("continuepuff000" + i);
        }
        // last frame is empty
        frames[frames.length - 1] = Assets.findRegion("empty");
        animation = new a_2(0.1f, frames);
    }

    @Override
    public void setVisible(boolean b) {
        // Ignores the flag and resets the puff for reuse: the expired flag, scale 1, a 1.5 second
        // lifetime and the animation restarting from frame zero.
        expired = false;
        width = 1.0f;
        height = 1.0f;
        setScale(1f);
        lifetime = 1.5f;
        setStateTime(0f);
    }

    @Override
    public void draw(float batchtime, SpriteBatch batch) {
        // The batch colour is saved first so it can be put back after drawing; otherwise the tint
        // would carry over to whatever draws next.
        b_2 tmp = batch.d();
        if (tint2 != null) {
            batch.a(tint2);
        }
        super.draw(batchtime, batch);
        if (tint2 != null) {
            batch.a(tmp);
        }
    }
}
