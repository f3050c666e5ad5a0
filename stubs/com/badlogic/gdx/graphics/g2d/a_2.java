// Stand-in for libGDX's Animation under its obfuscated name a_2: play mode in field b, frames are ak.
package com.badlogic.gdx.graphics.g2d;

public class a_2 extends Animation {
    /** playMode */
    public b_2 b = b_2.a;

    public a_2(float frameDuration, ak... keyFrames) {
        super(frameDuration, keyFrames);
    }

    /**
     * getKeyFrame(stateTime, looping = true) with the constant argument folded away by the
     * obfuscator: NORMAL plays as LOOP. Its callers (bee, bird, flag, teleporter) show looping
     * motions and never set a play mode.
     */
    public ak a(float stateTime) {
        b_2 mode = b == b_2.a ? b_2.c : b;
        return (ak) keyFrames[keyFrameIndex(stateTime, mode)];
    }

    /** getKeyFrame(stateTime) in the current play mode. */
    public ak b(float stateTime) {
        return (ak) getKeyFrame(stateTime);
    }

    @Override
    b_2 mode() {
        return b;
    }

    /** setFrameDuration(frameDuration) */
    public void c(float frameDuration) {
        this.frameDuration = frameDuration;
    }
}
