// Stand-in for libGDX's Sound interface (b = play, a(volume) = play(volume));
// SilentSound implements it.
package com.badlogic.gdx.audio;

public interface Sound {

    long b();

    long a(float volume);
}
