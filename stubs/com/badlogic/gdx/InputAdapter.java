// Stand-in for libGDX's InputAdapter: the InputProcessor methods forward to the
// real-named handlers that screens override; all return false unless overridden.
package com.badlogic.gdx;
public class InputAdapter implements InputProcessor {

    public boolean keyDown(int keycode) {
        return false;
    }

    public boolean keyUp(int keycode) {
        return false;
    }

    public boolean keyTyped(char character) {
        return false;
    }

    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override
    public boolean a(int keycode) {
        return keyDown(keycode);
    }

    @Override
    public boolean b(int keycode) {
        return keyUp(keycode);
    }

    @Override
    public boolean a(char character) {
        return keyTyped(character);
    }

    @Override
    public boolean a(int screenX, int screenY, int pointer, int button) {
        return touchDown(screenX, screenY, pointer, button);
    }

    @Override
    public boolean b(int screenX, int screenY, int pointer, int button) {
        return touchUp(screenX, screenY, pointer, button);
    }

    @Override
    public boolean a(int screenX, int screenY, int pointer) {
        return touchDragged(screenX, screenY, pointer);
    }

    @Override
    public boolean a(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean c(int amount) {
        return false;
    }
}
