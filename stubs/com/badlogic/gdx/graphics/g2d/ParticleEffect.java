// Stand-in for libGDX's ParticleEffect: one emitter by default; completes after its emitters' duration; draws nothing.
package com.badlogic.gdx.graphics.g2d;
import com.badlogic.gdx.utils.a_2;
public class ParticleEffect {
    /** emitters */
    public final a_2<ParticleEmitter> a = new a_2<ParticleEmitter>();

    /** An effect with one emitter of 1000 ms. */
    public ParticleEffect() {
        a.a(new ParticleEmitter());
    }

    /** ParticleEffect(effect): copies the emitters. */
    public ParticleEffect(ParticleEffect effect) {
        for (int i = 0; i < effect.a.b; i++) {
            a.a(new ParticleEmitter(effect.a.a(i)));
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
    public void a(SpriteBatch batch) {
    }

    /** draw(batch, delta): updates, draws nothing. */
    public void a(SpriteBatch batch, float delta) {
        a(delta);
    }

    /** reset(): restarts every emitter. */
    public void reset() {
        for (int i = 0; i < a.b; i++) {
            a.a(i).start();
        }
    }
}
