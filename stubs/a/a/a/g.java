// Stand-in for the Universal Tween Engine's Sine equations (obfuscated name g): a = IN, b = OUT, c = INOUT.
package a.a.a;

import a.a.TweenEquation;

public abstract class g extends TweenEquation {
    public static final g a = new g() {
        @Override
        public float compute(float t) {
            return 1 - (float) Math.cos(t * Math.PI / 2);
        }
    };
    public static final g b = new g() {
        @Override
        public float compute(float t) {
            return (float) Math.sin(t * Math.PI / 2);
        }
    };
    public static final g c = new g() {
        @Override
        public float compute(float t) {
            return -0.5f * ((float) Math.cos(Math.PI * t) - 1);
        }
    };
}
