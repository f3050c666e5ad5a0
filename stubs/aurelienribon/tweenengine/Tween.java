// Stand-in for the Universal Tween Engine's Tween: Tween.to with accessors registered per class.
package aurelienribon.tweenengine;
import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenEquation;
import aurelienribon.tweenengine.equations.Quad;
import java.util.HashMap;
import java.util.Map;
public final class Tween extends BaseTween {
    private static final int MAX_VALUES = 4;
    private static final Map<Class<?>, TweenAccessor> ACCESSORS = new HashMap<Class<?>, TweenAccessor>();

    private final Object target;
    private final int type;
    private final float duration;
    private final TweenAccessor accessor;
    private final float[] startValues = new float[MAX_VALUES];
    private final float[] targetValues = new float[MAX_VALUES];
    private final float[] buffer = new float[MAX_VALUES];
    private int count;

    /** equation (Quad.INOUT unless set) */
    public TweenEquation equation = Quad.INOUT;

    private Tween(Object target, int type, float duration, TweenAccessor accessor) {
        this.target = target;
        this.type = type;
        this.duration = duration;
        this.accessor = accessor;
    }

    /** registerAccessor(someClass, accessor): used for that class and its subclasses. */
    public static void registerAccessor(Class<?> someClass, TweenAccessor accessor) {
        ACCESSORS.put(someClass, accessor);
    }

    /** Tween.to(target, tweenType, duration); throws when no accessor serves the target's class. */
    public static Tween to(Object target, int tweenType, float duration) {
        TweenAccessor found = null;
        for (Class<?> c = target.getClass(); c != null && found == null; c = c.getSuperclass()) {
            found = ACCESSORS.get(c);
        }
        if (found == null && target instanceof TweenAccessor) found = (TweenAccessor) target;
        // This stub throws as soon as to() finds no accessor; the Tween Engine looks the accessor
        // up only when the tween is built on start, and throws then.
        if (found == null) {
            throw new IllegalArgumentException("No TweenAccessor was found for the target class " + target.getClass().getName());
        }
        return new Tween(target, tweenType, duration, found);
    }

    public Tween target(float value) {
        targetValues[0] = value;
        return this;
    }

    public Tween target(float value1, float value2) {
        targetValues[0] = value1;
        targetValues[1] = value2;
        return this;
    }

    @Override
    float duration() {
        return duration;
    }

    @Override
    void initialize() {
        // This stub cuts extra values to four without complaint; the Tween Engine throws when an
        // accessor reports more values than its combined-attribute limit, which is 3 unless
        // raised.
        count = Math.min(accessor.getValues(target, type, startValues), MAX_VALUES);
    }

    @Override
    void apply(float local) {
        if (count <= 0) return;
        float t = duration > 0f ? local / duration : 1f;
        float p = (equation != null ? equation : Quad.INOUT).compute(t);
        for (int i = 0; i < count; i++) {
            buffer[i] = startValues[i] + p * (targetValues[i] - startValues[i]);
        }
        accessor.setValues(target, type, buffer);
    }

    @Override
    boolean containsTarget(Object t) {
        return target == t;
    }
}
