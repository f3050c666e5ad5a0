// Stand-in for the Universal Tween Engine's TweenAccessor: reads and writes a target's tweened values.
package aurelienribon.tweenengine;
public interface TweenAccessor {
    /** getValues(target, tweenType, returnValues): the number of values written. */
    int getValues(Object target, int tweenType, float[] returnValues);

    void setValues(Object target, int tweenType, float[] newValues);
}
