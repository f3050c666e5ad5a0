// Stand-in for the Universal Tween Engine's Expo equations (obfuscated name d; taken as Expo): b = OUT, the one the game uses.
package a.a.a;

import a.a.TweenEquation;

public abstract class d extends TweenEquation {
    public static final d b = new d() {
        @Override
        public float compute(float t) {
            return t == 1 ? 1 : 1 - (float) Math.pow(2, -10 * t);
        }
    };
}
