// Stand-in for libGDX's ParticleEffect (obfuscated name k): one emitter by default; completes after its emitters' duration; draws nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.utils.a_2;

public class k {
    /** emitters */
    public final a_2<n> a = new a_2<n>();

    /** An effect with one emitter of 1000 ms. */
    public k() {
        a.a(new n());
    }

    /** ParticleEffect(effect): copies the emitters. */
    public k(k effect) {
        for (int i = 0; i < effect.a.b; i++) {
            a.a(new n(effect.a.a(i)));
        }
    }

    /** setPosition(x, y): nothing is drawn, so nothing keeps it. */
    public void a(float x, float y) {
    }

    /** update(delta) */
    public void a(float delta) {
        for (int i = 0; i < a.b; i++) {
            a.a(i).update(delta);
        }
    }

    /** draw(batch): draws nothing. */
    public void a(ad batch) {
    }

    /** draw(batch, delta): updates, draws nothing. */
    public void a(ad batch, float delta) {
        a(delta);
    }

    /** reset(): restarts every emitter. */
    public void reset() {
        for (int i = 0; i < a.b; i++) {
            a.a(i).start();
        }
    }
}
