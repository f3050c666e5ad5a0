// Stand-in for the Universal Tween Engine's Bounce equations: OUT, the one the game uses.
package aurelienribon.tweenengine.equations;
import aurelienribon.tweenengine.TweenEquation;
public abstract class Bounce extends TweenEquation {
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

    public static final Bounce OUT = new Bounce() {
        @Override
        public float compute(float t) {
            return out(t);
        }
    };
}
