// Stand-in for the Universal Tween Engine's TweenCallback: onEvent(type); 8 = COMPLETE.
package aurelienribon.tweenengine;

public interface TweenCallback {
    int COMPLETE = 8;

    void onEvent(int type);
}
