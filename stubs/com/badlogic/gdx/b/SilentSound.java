// Stand-in for a backend's Sound: plays nothing and opens no file; each play returns a new sound id.
package com.badlogic.gdx.b;

public class SilentSound implements c_2 {

    private long lastId;

    @Override
    public long b() {
        return a(1f);
    }

    @Override
    public long a(float volume) {
        return ++lastId;
    }
}
