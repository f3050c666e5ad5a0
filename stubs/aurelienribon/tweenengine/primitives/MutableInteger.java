// Stand-in for the Universal Tween Engine's MutableInteger: an int that is its own accessor (type 0 = value).
package aurelienribon.tweenengine.primitives;
import aurelienribon.tweenengine.TweenAccessor;
public class MutableInteger extends Number implements TweenAccessor {
    /** value */
    public int a;

    public MutableInteger() {
    }

    @Override
    public int a(Object target, int tweenType, float[] returnValues) {
        returnValues[0] = a;
        return 1;
    }

    @Override
    public void b(Object target, int tweenType, float[] newValues) {
        a = (int) newValues[0];
    }

    @Override
    public int intValue() {
        return a;
    }

    @Override
    public long longValue() {
        return a;
    }

    @Override
    public float floatValue() {
        return a;
    }

    @Override
    public double doubleValue() {
        return a;
    }
}
