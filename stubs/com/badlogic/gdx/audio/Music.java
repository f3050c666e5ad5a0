// Stand-in for libGDX's Music interface (setLooping() loops, as setLooping(true)); SilentMusic implements it.
package com.badlogic.gdx.audio;

public interface Music {

    void play();

    void pause();

    void stop();

    boolean isPlaying();

    void setLooping();
}
