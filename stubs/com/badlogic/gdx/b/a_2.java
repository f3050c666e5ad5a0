// Stand-in for libGDX's Music interface under its obfuscated name a_2 (b = play, c = pause, d = stop, e = isPlaying,
// f = setLooping(true)); SilentMusic implements it.
package com.badlogic.gdx.b;

public interface a_2 {

    void b();

    void c();

    void d();

    boolean e();

    void f();

    void stop();
}
