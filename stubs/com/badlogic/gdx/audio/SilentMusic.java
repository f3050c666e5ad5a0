// Stand-in for a backend's Music: plays nothing and opens no file, but keeps its playing state.
package com.badlogic.gdx.audio;
import com.badlogic.gdx.audio.Music;
public class SilentMusic implements Music {

    private boolean playing;

    @Override
    public void b() {
        playing = true;
    }

    @Override
    public void c() {
        playing = false;
    }

    @Override
    public void d() {
        playing = false;
    }

    @Override
    public void stop() {
        d();
    }

    @Override
    public boolean e() {
        return playing;
    }

    @Override
    public void f() {
    }
}
