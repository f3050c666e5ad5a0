// Stand-in for libGDX's InputMultiplexer: hands each event to its processors in
// the order they were added until one returns true.
package com.badlogic.gdx;
import java.util.ArrayList;
import java.util.List;
public class InputMultiplexer implements InputProcessor {

    private final List<InputProcessor> processors = new ArrayList<>();

    public void addProcessor(InputProcessor processor) {
        // This stub adds a null processor without a check, and the null then fails at the next
        // dispatched event; libGDX throws a NullPointerException here instead.
        processors.add(processor);
    }

    public void removeProcessor(InputProcessor processor) {
        processors.remove(processor);
    }

    /** A copy, so that a handler may add processors while an event is dispatched. */
    private InputProcessor[] snapshot() {
        return processors.toArray(new InputProcessor[0]);
    }

    @Override
    public boolean keyDown(int keycode) {
        for (InputProcessor processor : snapshot())
            if (processor.keyDown(keycode)) return true;
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        for (InputProcessor processor : snapshot())
            if (processor.keyUp(keycode)) return true;
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        for (InputProcessor processor : snapshot())
            if (processor.keyTyped(character)) return true;
        return false;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        for (InputProcessor processor : snapshot())
            if (processor.touchDown(screenX, screenY, pointer, button)) return true;
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        for (InputProcessor processor : snapshot())
            if (processor.touchUp(screenX, screenY, pointer, button)) return true;
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        for (InputProcessor processor : snapshot())
            if (processor.touchDragged(screenX, screenY, pointer)) return true;
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        for (InputProcessor processor : snapshot())
            if (processor.mouseMoved(screenX, screenY)) return true;
        return false;
    }

    @Override
    public boolean scrolled(int amount) {
        for (InputProcessor processor : snapshot())
            if (processor.scrolled(amount)) return true;
        return false;
    }
}
