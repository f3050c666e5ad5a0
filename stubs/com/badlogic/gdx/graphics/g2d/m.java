// Stand-in for libGDX's ParticleEffectPool.PooledEffect (obfuscated name m): an effect that c() (free) returns to its pool.
package com.badlogic.gdx.graphics.g2d;

public class m extends k {
    private final l pool;

    m(k template, l pool) {
        super(template);
        this.pool = pool;
    }

    /** free() */
    public void c() {
        pool.free(this);
    }
}
