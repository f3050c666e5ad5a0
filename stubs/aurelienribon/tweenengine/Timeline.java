// Stand-in for the Universal Tween Engine's Timeline: a sequence or a parallel group of tweens and timelines.
package aurelienribon.tweenengine;
import aurelienribon.tweenengine.BaseTween;
import java.util.ArrayList;
public final class Timeline extends BaseTween {
    private final boolean parallel;
    private final ArrayList<BaseTween> children = new ArrayList<BaseTween>();
    private float lastLocal;

    private Timeline(boolean parallel) {
        this.parallel = parallel;
    }

    /**
     * This stub builds a new Timeline on each call, unlike the Tween Engine, which takes instances
     * from a pool and returns finished ones to it.
     */
    public static Timeline createSequence() {
        return new Timeline(false);
    }

    public static Timeline createParallel() {
        return new Timeline(true);
    }

    public Timeline push(Tween tween) {
        children.add(tween);
        return this;
    }

    public Timeline push(Timeline timeline) {
        children.add(timeline);
        return this;
    }

    @Override
    float duration() {
        float total = 0f;
        for (BaseTween child : children) {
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
        for (BaseTween child : children) {
            if (child.containsTarget(target)) return true;
        }
        return false;
    }
}
