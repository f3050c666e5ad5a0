// Stand-in for the Universal Tween Engine's MutableFloat: a float that is its own accessor (type 0 = value).
package aurelienribon.tweenengine.primitives;
import aurelienribon.tweenengine.TweenAccessor;
public class MutableFloat extends Number implements TweenAccessor {
    public float value;

    public MutableFloat() {
    }

    @Override
    public int getValues(Object target, int tweenType, float[] returnValues) {
        returnValues[0] = value;
        return 1;
    }

    @Override
    public void setValues(Object target, int tweenType, float[] newValues) {
        value = newValues[0];
    }

    @Override
    public int intValue() {
        return (int) value;
    }

    @Override
    public long longValue() {
        return (long) value;
    }

    @Override
    public float floatValue() {
        return value;
    }

    @Override
    public double doubleValue() {
        return value;
    }
}
