package com.cydaro.meatball.entity.puff;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.cydaro.meatball.assets.Assets;

public final class SmokePuff extends SmokeTwirl {
    public SmokePuff() {
        // Position is set by the spawner; the size and lifetime below replace the values set in
        // SmokeTwirl's constructor.
        super(0, 0);
        width = 0.7f;
        height = 0.7f;
        lifetime = 0.4f;
    }

    @Override
    public void loadAssets() {
        TextureRegion[] frames = new TextureRegion[7];
        // Frames are numbered from 1, so the names are "smokepuff1" to "smokepuff6".
        for (int i = 0; i < 6; i++) {
            frames[i] = Assets.findRegion("smokepuff" + (i + 1));
        }
        // last frame is empty
        frames[frames.length - 1] = Assets.findRegion("empty");
        animation = new Animation(0.1f, frames);
    }

    @Override
    public void setVisible(boolean b) {
        // Ignores the flag and resets lifetime, expiry and animation time so a pooled puff plays
        // again from the start.
        lifetime = 0.4f;
        expired = false;
        setStateTime(0f);
    }
}
