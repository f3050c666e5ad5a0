// Stand-in for the Universal Tween Engine's Expo equations (obfuscated name d; taken as Expo): a = IN, b = OUT, c = INOUT.
package a.a.a;

import a.a.TweenEquation;

public abstract class d extends TweenEquation {
    public static final d a = new d() {
        @Override
        public float compute(float t) {
            return t == 0 ? 0 : (float) Math.pow(2, 10 * (t - 1));
        }
    };
    public static final d b = new d() {
        @Override
        public float compute(float t) {
            return t == 1 ? 1 : 1 - (float) Math.pow(2, -10 * t);
        }
    };
    public static final d c = new d() {
        @Override
        public float compute(float t) {
            if (t == 0) return 0;
            if (t == 1) return 1;
            t *= 2;
            if (t < 1) return 0.5f * (float) Math.pow(2, 10 * (t - 1));
            return 0.5f * (2 - (float) Math.pow(2, -10 * (t - 1)));
        }
    };
}
