// Stand-in for libGDX's Animation: key frame chosen by state time and play mode.
package com.badlogic.gdx.graphics.g2d;

public class Animation {
    public enum PlayMode {
        NORMAL, LOOP, LOOP_PINGPONG
    }

    final TextureRegion[] keyFrames;
    float frameDuration;
    public Animation.PlayMode playMode = Animation.PlayMode.NORMAL;

    public Animation(float frameDuration, TextureRegion... keyFrames) {
        this.frameDuration = frameDuration;
        this.keyFrames = keyFrames;
    }

    /** In the current play mode. */
    public TextureRegion getKeyFrame(float stateTime) {
        return keyFrames[keyFrameIndex(stateTime, playMode)];
    }

    /** With looping, NORMAL plays as LOOP. */
    public TextureRegion getKeyFrame(float stateTime, boolean looping) {
        Animation.PlayMode mode = looping && playMode == Animation.PlayMode.NORMAL ? Animation.PlayMode.LOOP : playMode;
        return keyFrames[keyFrameIndex(stateTime, mode)];
    }

    public void setFrameDuration(float frameDuration) {
        this.frameDuration = frameDuration;
    }

    /**
     * The frame shown after stateTime seconds: NORMAL stays on the last frame once it is reached,
     * LOOP starts over after it, LOOP_PINGPONG walks back down to the first and up again.
     */
    final int keyFrameIndex(float stateTime, Animation.PlayMode mode) {
        int last = keyFrames.length - 1;
        int steps = (int) (stateTime / frameDuration);
        if (mode == Animation.PlayMode.NORMAL || last == 0) return Math.min(steps, last);
        if (mode == Animation.PlayMode.LOOP) return steps % (last + 1);
        int phase = steps % (2 * last);
        return phase <= last ? phase : 2 * last - phase;
    }
}
