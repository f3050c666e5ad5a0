// Stand-in for the Universal Tween Engine's Sine equations (obfuscated name g): b = OUT, the one the game uses.
package a.a.a;

import a.a.TweenEquation;

public abstract class g extends TweenEquation {
    public static final g b = new g() {
        @Override
        public float compute(float t) {
            return (float) Math.sin(t * Math.PI / 2);
        }
    };
}
