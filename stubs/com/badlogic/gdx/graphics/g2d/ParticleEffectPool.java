// Stand-in for libGDX's ParticleEffectPool: hands out restarted copies of a template effect.
package com.badlogic.gdx.graphics.g2d;
import java.util.ArrayList;
public class ParticleEffectPool {
    private final ParticleEffect template;
    private final int max;
    private final ArrayList<ParticleEffectPool.PooledEffect> free;

    public ParticleEffectPool(ParticleEffect template, int initialCapacity, int max) {
        this.template = template;
        this.max = max;
        this.free = new ArrayList<ParticleEffectPool.PooledEffect>(initialCapacity);
    }

    public ParticleEffectPool.PooledEffect obtain() {
        ParticleEffectPool.PooledEffect effect = free.isEmpty() ? new ParticleEffectPool.PooledEffect(template) : free.remove(free.size() - 1);
        effect.reset();
        return effect;
    }

    /** free(effect): kept for reuse up to max. */
    void free(ParticleEffectPool.PooledEffect effect) {
        if (free.size() < max) free.add(effect);
    }

    /** An effect that free() returns to its pool. */
    public class PooledEffect extends ParticleEffect {
        PooledEffect(ParticleEffect template) {
            super(template);
        }

        public void free() {
            ParticleEffectPool.this.free(this);
        }
    }
}
