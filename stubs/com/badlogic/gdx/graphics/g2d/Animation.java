// Stand-in for libGDX's Animation (real name): key frame chosen by state time and play mode.
package com.badlogic.gdx.graphics.g2d;

import java.util.Random;

public class Animation {
    private static final Random RANDOM = new Random();

    final TextureRegion[] keyFrames;
    float frameDuration;
    private int lastFrameNumber;
    private float lastStateTime;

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

    /** getKeyFrameIndex(stateTime) for the given play mode. */
    final int keyFrameIndex(float stateTime, b_2 mode) {
        int count = keyFrames.length;
        if (count == 1) return 0;
        int frame = (int) (stateTime / frameDuration);
        switch (mode) {
            case a: // NORMAL
                frame = Math.min(count - 1, frame);
                break;
            case b: // REVERSED
                frame = Math.max(count - frame - 1, 0);
                break;
            case c: // LOOP
                frame = frame % count;
                break;
            case d: // LOOP_REVERSED
                frame = count - (frame % count) - 1;
                break;
            case e: // LOOP_PINGPONG
                frame = frame % (count * 2 - 2);
                if (frame >= count) frame = count - 2 - (frame - count);
                break;
            case f: // LOOP_RANDOM
                int last = (int) (lastStateTime / frameDuration);
                frame = last != frame ? RANDOM.nextInt(count) : lastFrameNumber;
                break;
        }
        lastFrameNumber = frame;
        lastStateTime = stateTime;
        return frame;
    }
}
