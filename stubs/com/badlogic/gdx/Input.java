// Stand-in for libGDX's Input interface with its Keys constants; the backend implements it.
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

    /** isCursorCatched (the shop's pause toggle): a touch screen has no cursor to catch. */
    default boolean isCursorCatched() {
        return false;
    }

}
