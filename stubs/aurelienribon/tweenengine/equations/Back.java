// Stand-in for the Universal Tween Engine's Back equations: IN, OUT, INOUT.
package aurelienribon.tweenengine.equations;
import aurelienribon.tweenengine.TweenEquation;
public abstract class Back extends TweenEquation {
    private static final float S = 1.70158f;

    public static final Back IN = new Back() {
        @Override
        public float compute(float t) {
            return t * t * ((S + 1) * t - S);
        }
    };
    public static final Back OUT = new Back() {
        @Override
        public float compute(float t) {
            t -= 1;
            return t * t * ((S + 1) * t + S) + 1;
        }
    };
    public static final Back INOUT = new Back() {
        @Override
        public float compute(float t) {
            float s = S * 1.525f;
            t *= 2;
            if (t < 1) return 0.5f * (t * t * ((s + 1) * t - s));
            t -= 2;
            return 0.5f * (t * t * ((s + 1) * t + s) + 2);
        }
    };
}
