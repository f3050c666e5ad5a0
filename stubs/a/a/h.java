// Stand-in for the Universal Tween Engine's TweenCallback (obfuscated name h): onEvent(type); 8 = COMPLETE.
package a.a;

public interface h {
    int COMPLETE = 8;

    /** onEvent(type, source) */
    void a(int type);
}
