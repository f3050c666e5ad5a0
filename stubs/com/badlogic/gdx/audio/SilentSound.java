// Stand-in for a backend's Sound: plays nothing and opens no file; each play returns a new sound id.
package com.badlogic.gdx.audio;
import com.badlogic.gdx.audio.Sound;
public class SilentSound implements Sound {

    private long lastId;

    @Override
    public long play() {
        return play(1f);
    }

    @Override
    public long play(float volume) {
        return ++lastId;
    }
}
