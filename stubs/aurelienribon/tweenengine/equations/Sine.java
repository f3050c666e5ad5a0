// Stand-in for the Universal Tween Engine's Sine equations: OUT, the one the game uses.
package aurelienribon.tweenengine.equations;

import aurelienribon.tweenengine.TweenEquation;

public abstract class Sine extends TweenEquation {
    public static final Sine OUT = new Sine() {
        @Override
        public float compute(float t) {
            return (float) Math.sin(t * Math.PI / 2);
        }
    };
}
