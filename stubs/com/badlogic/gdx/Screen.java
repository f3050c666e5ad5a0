// Stand-in for libGDX's Screen interface: e() is the obfuscated dispose the code calls; the real-named
// lifecycle methods are empty defaults (x forwards them to its obfuscated twins).
package com.badlogic.gdx;

public interface Screen {

    void e();

    default void render(float delta) {
    }

    default void resize(int width, int height) {
    }

    default void show() {
    }

    default void hide() {
    }

    default void pause() {
    }

    default void resume() {
    }

    default void dispose() {
    }
}
