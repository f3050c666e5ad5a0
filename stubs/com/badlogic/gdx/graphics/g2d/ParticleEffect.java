// Stand-in for libGDX's ParticleEffect: one emitter by default; completes after its emitters' duration; draws nothing.
package com.badlogic.gdx.graphics.g2d;
import com.badlogic.gdx.utils.Array;
public class ParticleEffect {
    public final Array<ParticleEmitter> emitters = new Array<ParticleEmitter>();

    /** An effect with one emitter of 1000 ms. */
    public ParticleEffect() {
        // libGDX's ParticleEffect() starts with no emitters until an effect file is loaded.
        emitters.add(new ParticleEmitter());
    }

    /** ParticleEffect(effect): copies the emitters. */
    public ParticleEffect(ParticleEffect effect) {
        for (int i = 0; i < effect.emitters.size; i++) {
            emitters.add(new ParticleEmitter(effect.emitters.get(i)));
        }
    }

    /** setPosition(x, y): nothing is drawn, so nothing keeps it. */
    public void setPosition(float x, float y) {
    }

    public void update(float delta) {
        for (int i = 0; i < emitters.size; i++) {
            emitters.get(i).update(delta);
        }
    }

    /** draw(batch): draws nothing. */
    public void draw(SpriteBatch batch) {
    }

    /** draw(batch, delta): updates, draws nothing. */
    public void draw(SpriteBatch batch, float delta) {
        update(delta);
    }

    /** reset(): restarts every emitter. */
    public void reset() {
        for (int i = 0; i < emitters.size; i++) {
            emitters.get(i).start();
        }
    }
}
