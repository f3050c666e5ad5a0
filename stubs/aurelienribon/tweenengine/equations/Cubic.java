// Stand-in for the Universal Tween Engine's Cubic equations: IN, OUT, INOUT.
package aurelienribon.tweenengine.equations;
import aurelienribon.tweenengine.TweenEquation;
public abstract class Cubic extends TweenEquation {
    public static final Cubic IN = new Cubic() {
        @Override
        public float compute(float t) {
            return t * t * t;
        }
    };
    public static final Cubic OUT = new Cubic() {
        @Override
        public float compute(float t) {
            t -= 1;
            return t * t * t + 1;
        }
    };
    public static final Cubic INOUT = new Cubic() {
        @Override
        public float compute(float t) {
            t *= 2;
            if (t < 1) return 0.5f * t * t * t;
            t -= 2;
            return 0.5f * (t * t * t + 2);
        }
    };
}
