// Stand-in for the Universal Tween Engine's Quad equations: OUT, INOUT.
package aurelienribon.tweenengine.equations;
import aurelienribon.tweenengine.TweenEquation;
public abstract class Quad extends TweenEquation {
    public static final Quad OUT = new Quad() {
        @Override
        public float compute(float t) {
            return -t * (t - 2);
        }
    };
    public static final Quad INOUT = new Quad() {
        @Override
        public float compute(float t) {
            t *= 2;
            if (t < 1) return 0.5f * t * t;
            t -= 1;
            return -0.5f * (t * (t - 2) - 1);
        }
    };
}
