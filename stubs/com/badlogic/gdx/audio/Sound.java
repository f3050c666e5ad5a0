// Stand-in for libGDX's Sound interface; SilentSound implements it.
package com.badlogic.gdx.audio;

public interface Sound {

    long play();

    long play(float volume);
}
