// Stand-in for the Universal Tween Engine's Timeline (obfuscated name d): a sequence or a parallel group of tweens and timelines.
package a.a;

import java.util.ArrayList;

public final class d extends a_2 {
    private final boolean parallel;
    private final ArrayList<a_2> children = new ArrayList<a_2>();
    private float lastLocal;

    private d(boolean parallel) {
        this.parallel = parallel;
    }

    /** createSequence() */
    public static d j() {
        return new d(false);
    }

    /** createParallel() */
    public static d k() {
        return new d(true);
    }

    /** push(tween) */
    public d a(f tween) {
        children.add(tween);
        return this;
    }

    /** push(timeline) */
    public d a(d timeline) {
        children.add(timeline);
        return this;
    }

    @Override
    float duration() {
        float total = 0f;
        for (a_2 child : children) {
            float c = child.totalDuration();
            total = parallel ? Math.max(total, c) : total + c;
        }
        return total;
    }

    @Override
    void initialize() {
    }

    @Override
    void apply(float local) {
        boolean backwards = local < lastLocal;
        lastLocal = local;
        int n = children.size();
        float[] offsets = new float[n];
        float offset = 0f;
        for (int i = 0; i < n; i++) {
            offsets[i] = offset;
            if (!parallel) offset += children.get(i).totalDuration();
        }
        for (int j = 0; j < n; j++) {
            int i = backwards ? n - 1 - j : j;
            children.get(i).render(local - offsets[i]);
        }
    }

    @Override
    boolean containsTarget(Object target) {
        for (a_2 child : children) {
            if (child.containsTarget(target)) return true;
        }
        return false;
    }
}
