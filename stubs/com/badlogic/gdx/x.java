// Stand-in for libGDX's Screen under its obfuscated name x: the real-named lifecycle calls (from Game and the
// backend) forward to the obfuscated methods that BaseScreen implements.
package com.badlogic.gdx;

public interface x extends Screen {

    /** render */
    void a(float delta);

    /** resize */
    void a_(int width, int height);

    /** show */
    void a();

    /** pause */
    void b();

    /** resume */
    void c();

    /** hide */
    void d();

    /** dispose */
    @Override
    void e();

    @Override
    default void render(float delta) {
        a(delta);
    }

    @Override
    default void resize(int width, int height) {
        a_(width, height);
    }

    @Override
    default void show() {
        a();
    }

    @Override
    default void hide() {
        d();
    }

    @Override
    default void pause() {
        b();
    }

    @Override
    default void resume() {
        c();
    }

    @Override
    default void dispose() {
        e();
    }
}
