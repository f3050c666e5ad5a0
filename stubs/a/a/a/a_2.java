// Stand-in for the Universal Tween Engine's Back equations (obfuscated name a_2): a = IN, b = OUT, c = INOUT.
package a.a.a;

import a.a.TweenEquation;

public abstract class a_2 extends TweenEquation {
    private static final float S = 1.70158f;

    public static final a_2 a = new a_2() {
        @Override
        public float compute(float t) {
            return t * t * ((S + 1) * t - S);
        }
    };
    public static final a_2 b = new a_2() {
        @Override
        public float compute(float t) {
            t -= 1;
            return t * t * ((S + 1) * t + S) + 1;
        }
    };
    public static final a_2 c = new a_2() {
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
