// Stand-in for libGDX's ParticleEmitter: delay and duration timers in milliseconds, no particles drawn.
package com.badlogic.gdx.graphics.g2d;
public class ParticleEmitter {
    /** delay (ms) */
    public float delay;
    /** delayTimer (ms) */
    public float delayTimer;
    /** duration (ms) */
    public float duration = 1000f;
    /** durationTimer (ms) */
    public float durationTimer;
    /** activeCount: 1 while the emitter runs, 0 once its duration is over. */
    public int activeCount;

    public ParticleEmitter() {
        start();
    }

    /** ParticleEmitter(emitter): a copy of its settings, restarted. */
    public ParticleEmitter(ParticleEmitter emitter) {
        delay = emitter.delay;
        duration = emitter.duration;
        start();
    }

    /** start(): timers back to zero. */
    public void start() {
        delayTimer = 0f;
        durationTimer = 0f;
        activeCount = 1;
    }

    /** update(delta seconds): first the delay runs out, then the duration. */
    public void update(float delta) {
        float ms = delta * 1000f;
        if (delayTimer < delay) {
            delayTimer += ms;
            return;
        }
        if (durationTimer < duration) durationTimer += ms;
        if (durationTimer >= duration) activeCount = 0;
    }
}
