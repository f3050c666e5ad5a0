// Stand-in for the Universal Tween Engine's Quad equations (obfuscated name f): b = OUT, c = INOUT.
package a.a.a;

import a.a.TweenEquation;

public abstract class f extends TweenEquation {
    public static final f b = new f() {
        @Override
        public float compute(float t) {
            return -t * (t - 2);
        }
    };
    public static final f c = new f() {
        @Override
        public float compute(float t) {
            t *= 2;
            if (t < 1) return 0.5f * t * t;
            t -= 1;
            return -0.5f * (t * (t - 2) - 1);
        }
    };
}
