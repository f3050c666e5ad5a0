// Stand-in for the Universal Tween Engine's TweenManager (obfuscated name j): runs added tweens and timelines, drops finished ones.
package a.a;

import java.util.ArrayList;

public class j {
    private final ArrayList<a_2> objects = new ArrayList<a_2>();

    public j() {
    }

    /** add(object): starts it. */
    public void a(a_2 object) {
        if (!objects.contains(object)) objects.add(object);
        object.c();
    }

    /** update(delta): removes finished and killed objects, then advances the others. */
    public void a(float delta) {
        objects.removeIf(a_2::isFinished);
        for (a_2 object : new ArrayList<a_2>(objects)) {
            object.update(delta);
        }
    }

    /** killAll() */
    public void a() {
        for (a_2 object : objects) object.kill();
    }

    /** killTarget(target): kills every tween of that target and every timeline holding one. */
    public void a(Object target) {
        for (a_2 object : objects) {
            if (object.containsTarget(target)) object.kill();
        }
    }
}
