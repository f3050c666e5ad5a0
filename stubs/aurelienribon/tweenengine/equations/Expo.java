// Stand-in for the Universal Tween Engine's Expo equations: OUT, the one the game uses.
package aurelienribon.tweenengine.equations;

import aurelienribon.tweenengine.TweenEquation;

public abstract class Expo extends TweenEquation {
    public static final Expo OUT = new Expo() {
        @Override
        public float compute(float t) {
            return t == 1 ? 1 : 1 - (float) Math.pow(2, -10 * t);
        }
    };
}
