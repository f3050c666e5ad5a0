// Stand-in for the Universal Tween Engine's MutableFloat (obfuscated name a_2): a float that is its own accessor (type 0 = value).
package a.a.c;

import a.a.g;

public class a_2 extends Number implements g {
    /** value */
    public float a;

    public a_2() {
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
