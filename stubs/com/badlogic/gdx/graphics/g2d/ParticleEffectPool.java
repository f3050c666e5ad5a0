// Stand-in for libGDX's ParticleEffectPool: hands out restarted copies of a template effect.
package com.badlogic.gdx.graphics.g2d;
import java.util.ArrayList;
public class ParticleEffectPool {
    private final ParticleEffect template;
    private final int max;
    private final ArrayList<m> free;

    public ParticleEffectPool(ParticleEffect template, int initialCapacity, int max) {
        this.template = template;
        this.max = max;
        this.free = new ArrayList<m>(initialCapacity);
    }

    /** obtain() */
    public m b() {
        m effect = free.isEmpty() ? new m(template, this) : free.remove(free.size() - 1);
        effect.reset();
        return effect;
    }

    /** free(effect): kept for reuse up to max. */
    void free(m effect) {
        if (free.size() < max) free.add(effect);
    }
}
