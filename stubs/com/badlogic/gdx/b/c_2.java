// Stand-in for libGDX's Sound interface under its obfuscated name c_2 (b = play, a(volume) = play(volume));
// SilentSound implements it.
package com.badlogic.gdx.b;

public interface c_2 {

    long b();

    long a(float volume);
}
