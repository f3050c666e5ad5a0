// Stand-in for the Universal Tween Engine's MutableInteger (obfuscated name b_2): an int that is its own accessor (type 0 = value).
package a.a.c;

import a.a.g;

public class b_2 extends Number implements g {
    /** value */
    public int a;

    public b_2() {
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
