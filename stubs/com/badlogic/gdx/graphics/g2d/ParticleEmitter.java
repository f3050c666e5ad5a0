// Stand-in for libGDX's ParticleEmitter: delay and duration timers in milliseconds, no particles drawn.
package com.badlogic.gdx.graphics.g2d;
public class ParticleEmitter {
    /** delay (ms) */
    public float A;
    /** delayTimer (ms) */
    public float B;
    /** duration (ms) */
    public float y = 1000f;
    /** durationTimer (ms) */
    public float z;
    /** activeCount: 1 while the emitter runs, 0 once its duration is over. */
    public int r;

    public ParticleEmitter() {
        start();
    }

    /** ParticleEmitter(emitter): a copy of its settings, restarted. */
    public ParticleEmitter(ParticleEmitter emitter) {
        A = emitter.A;
        y = emitter.y;
        start();
    }

    /** start(): timers back to zero. */
    public void start() {
        B = 0f;
        z = 0f;
        r = 1;
    }

    /** update(delta seconds): first the delay runs out, then the duration. */
    public void update(float delta) {
        float ms = delta * 1000f;
        if (B < A) {
            B += ms;
            return;
        }
        if (z < y) z += ms;
        if (z >= y) r = 0;
    }
}
