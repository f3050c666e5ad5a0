// Stand-in for the Universal Tween Engine's Cubic equations (obfuscated name c_2): a = IN, b = OUT, c = INOUT.
package a.a.a;

import a.a.TweenEquation;

public abstract class c_2 extends TweenEquation {
    public static final c_2 a = new c_2() {
        @Override
        public float compute(float t) {
            return t * t * t;
        }
    };
    public static final c_2 b = new c_2() {
        @Override
        public float compute(float t) {
            t -= 1;
            return t * t * t + 1;
        }
    };
    public static final c_2 c = new c_2() {
        @Override
        public float compute(float t) {
            t *= 2;
            if (t < 1) return 0.5f * t * t * t;
            t -= 2;
            return 0.5f * (t * t * t + 2);
        }
    };
}
