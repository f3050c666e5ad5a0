// Stand-in for libGDX's Music interface (b = play, c = pause, d = stop, e = isPlaying,
// f = setLooping(true)); SilentMusic implements it.
package com.badlogic.gdx.audio;

public interface Music {

    void b();

    void c();

    void d();

    boolean e();

    void f();

    void stop();
}
