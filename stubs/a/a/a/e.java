// Stand-in for the Universal Tween Engine's Linear equation (obfuscated name e): a = INOUT, its only one.
package a.a.a;

import a.a.TweenEquation;

public abstract class e extends TweenEquation {
    public static final e a = new e() {
        @Override
        public float compute(float t) {
            return t;
        }
    };
}
