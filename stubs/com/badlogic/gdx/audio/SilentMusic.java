// Stand-in for a backend's Music: plays nothing and opens no file, but keeps its playing state.
package com.badlogic.gdx.audio;
import com.badlogic.gdx.audio.Music;
public class SilentMusic implements Music {

    private boolean playing;

    @Override
    public void play() {
        playing = true;
    }

    @Override
    public void pause() {
        playing = false;
    }

    @Override
    public void stop() {
        playing = false;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public void setLooping() {
    }
}
