// Stand-in for libGDX's Input interface with its Keys constants; the obfuscated names delegate to the real ones,
// which the backend implements.
package com.badlogic.gdx;

public interface Input {

    /** Android key codes, as libGDX's Input.Keys; those the code names. */
    final class Keys {
        public static final int BACK = 4;
        public static final int BACKSPACE = 67;

        private Keys() {
        }
    }

    void setInputProcessor(InputProcessor processor);

    boolean isTouched();

    int getX(int pointer);

    int getY(int pointer);

    boolean isKeyPressed(int key);

    void vibrate(int milliseconds);

    /** When set, the back key goes to the input processor instead of closing the activity. */
    void setCatchBackKey(boolean catchBack);

    default void a(InputProcessor processor) {
        setInputProcessor(processor);
    }

    default boolean a() {
        return isTouched();
    }

    /** isCursorCatched (the shop's pause toggle): a touch screen has no cursor to catch. */
    default boolean b() {
        return false;
    }

    default int a(int pointer) {
        return getX(pointer);
    }

    default int b(int pointer) {
        return getY(pointer);
    }

    default boolean c(int key) {
        return isKeyPressed(key);
    }

    default void d(int milliseconds) {
        vibrate(milliseconds);
    }
}
