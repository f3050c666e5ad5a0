// Stand-in for libGDX's ParticleEffectPool.PooledEffect: an effect that c() (free) returns to its pool.
package com.badlogic.gdx.graphics.g2d;

public class m extends ParticleEffect {
    private final ParticleEffectPool pool;

    m(ParticleEffect template, ParticleEffectPool pool) {
        super(template);
        this.pool = pool;
    }

    /** free() */
    public void c() {
        pool.free(this);
    }
}
