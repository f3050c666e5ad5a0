// Stand-in for the Universal Tween Engine's MutableFloat: a float that is its own accessor (type 0 = value).
package aurelienribon.tweenengine.primitives;
import aurelienribon.tweenengine.TweenAccessor;
public class MutableFloat extends Number implements TweenAccessor {
    /** value */
    public float a;

    public MutableFloat() {
    }

    @Override
    public int a(Object target, int tweenType, float[] returnValues) {
        returnValues[0] = a;
        return 1;
    }

    @Override
    public void b(Object target, int tweenType, float[] newValues) {
        a = newValues[0];
    }

    @Override
    public int intValue() {
        return (int) a;
    }

    @Override
    public long longValue() {
        return (long) a;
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
