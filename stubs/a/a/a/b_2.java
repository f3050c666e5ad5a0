// Stand-in for the Universal Tween Engine's Bounce equations (obfuscated name b_2): b = OUT, the one the game uses.
package a.a.a;

import a.a.TweenEquation;

public abstract class b_2 extends TweenEquation {
    static float out(float t) {
        if (t < 1 / 2.75f) return 7.5625f * t * t;
        if (t < 2 / 2.75f) {
            t -= 1.5f / 2.75f;
            return 7.5625f * t * t + 0.75f;
        }
        if (t < 2.5f / 2.75f) {
            t -= 2.25f / 2.75f;
            return 7.5625f * t * t + 0.9375f;
        }
        t -= 2.625f / 2.75f;
        return 7.5625f * t * t + 0.984375f;
    }

    public static final b_2 b = new b_2() {
        @Override
        public float compute(float t) {
            return out(t);
        }
    };
}
