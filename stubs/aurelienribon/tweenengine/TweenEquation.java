// Stand-in for the Universal Tween Engine's TweenEquation: maps elapsed fraction t in [0, 1] to progress.
package aurelienribon.tweenengine;
public abstract class TweenEquation {
    public abstract float compute(float t);
}
