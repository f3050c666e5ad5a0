// Stand-in for libGDX's Screen interface: dispose is for each screen to write; the other lifecycle methods are
// empty defaults.
package com.badlogic.gdx;

public interface Screen {

    void dispose();

    /**
     * libGDX's Screen declares these abstract, with no empty defaults.
     */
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
}
