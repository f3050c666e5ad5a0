// Stand-in for the Universal Tween Engine's TweenManager: runs added tweens and timelines, drops finished ones.
package aurelienribon.tweenengine;
import aurelienribon.tweenengine.BaseTween;
import java.util.ArrayList;
public class TweenManager {
    private final ArrayList<BaseTween> objects = new ArrayList<BaseTween>();

    public TweenManager() {
    }

    /** add(object): starts it. */
    public void add(BaseTween object) {
        if (!objects.contains(object)) objects.add(object);
        object.start();
    }

    /** update(delta): removes finished and killed objects, then advances the others. */
    public void update(float delta) {
        objects.removeIf(BaseTween::isFinished);
        for (BaseTween object : new ArrayList<BaseTween>(objects)) {
            object.update(delta);
        }
    }

    public void killAll() {
        for (BaseTween object : objects) object.kill();
    }

    /** killTarget(target): kills every tween of that target and every timeline holding one. */
    public void killTarget(Object target) {
        for (BaseTween object : objects) {
            if (object.containsTarget(target)) object.kill();
        }
    }
}
