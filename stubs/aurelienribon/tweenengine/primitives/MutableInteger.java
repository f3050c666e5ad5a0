// Stand-in for the Universal Tween Engine's MutableInteger: an int that is its own accessor (type 0 = value).
package aurelienribon.tweenengine.primitives;
import aurelienribon.tweenengine.TweenAccessor;
public class MutableInteger extends Number implements TweenAccessor {
    public int value;

    public MutableInteger() {
    }

    @Override
    public int getValues(Object target, int tweenType, float[] returnValues) {
        returnValues[0] = value;
        return 1;
    }

    @Override
    public void setValues(Object target, int tweenType, float[] newValues) {
        value = (int) newValues[0];
    }

    @Override
    public int intValue() {
        return value;
    }

    @Override
    public long longValue() {
        return value;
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
