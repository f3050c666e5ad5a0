// Stand-in for libGDX's Animation (real name): key frame chosen by state time and play mode.
package com.badlogic.gdx.graphics.g2d;

public class Animation {
    final TextureRegion[] keyFrames;
    float frameDuration;

    public Animation(float frameDuration, TextureRegion... keyFrames) {
        this.frameDuration = frameDuration;
        this.keyFrames = keyFrames;
    }

    public TextureRegion getKeyFrame(float stateTime) {
        return keyFrames[keyFrameIndex(stateTime, mode())];
    }

    /** getPlayMode(): NORMAL, the default; no caller of the real-named class sets another. */
    b_2 mode() {
        return b_2.a;
    }

    /**
     * The frame shown after stateTime seconds: NORMAL stays on the last frame once it is reached,
     * LOOP starts over after it, LOOP_PINGPONG walks back down to the first and up again.
     */
    final int keyFrameIndex(float stateTime, b_2 mode) {
        int last = keyFrames.length - 1;
        int steps = (int) (stateTime / frameDuration);
        if (mode == b_2.a || last == 0) return Math.min(steps, last);
        if (mode == b_2.c) return steps % (last + 1);
        int phase = steps % (2 * last);
        return phase <= last ? phase : 2 * last - phase;
    }
}
