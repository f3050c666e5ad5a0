// Stand-in for libGDX's InputMultiplexer: hands each event to its processors in
// the order they were added until one returns true.
package com.badlogic.gdx;
import java.util.ArrayList;
import java.util.List;
public class InputMultiplexer implements InputProcessor {

    private final List<InputProcessor> processors = new ArrayList<>();

    /** addProcessor */
    public void a(InputProcessor processor) {
        processors.add(processor);
    }

    /** removeProcessor */
    public void b(InputProcessor processor) {
        processors.remove(processor);
    }

    /** A copy, so that a handler may add processors while an event is dispatched. */
    private InputProcessor[] snapshot() {
        return processors.toArray(new InputProcessor[0]);
    }

    @Override
    public boolean a(int keycode) {
        for (InputProcessor processor : snapshot())
            if (processor.a(keycode)) return true;
        return false;
    }

    @Override
    public boolean b(int keycode) {
        for (InputProcessor processor : snapshot())
            if (processor.b(keycode)) return true;
        return false;
    }

    @Override
    public boolean a(char character) {
        for (InputProcessor processor : snapshot())
            if (processor.a(character)) return true;
        return false;
    }

    @Override
    public boolean a(int screenX, int screenY, int pointer, int button) {
        for (InputProcessor processor : snapshot())
            if (processor.a(screenX, screenY, pointer, button)) return true;
        return false;
    }

    @Override
    public boolean b(int screenX, int screenY, int pointer, int button) {
        for (InputProcessor processor : snapshot())
            if (processor.b(screenX, screenY, pointer, button)) return true;
        return false;
    }

    @Override
    public boolean a(int screenX, int screenY, int pointer) {
        for (InputProcessor processor : snapshot())
            if (processor.a(screenX, screenY, pointer)) return true;
        return false;
    }

    @Override
    public boolean a(int screenX, int screenY) {
        for (InputProcessor processor : snapshot())
            if (processor.a(screenX, screenY)) return true;
        return false;
    }

    @Override
    public boolean c(int amount) {
        for (InputProcessor processor : snapshot())
            if (processor.c(amount)) return true;
        return false;
    }
}
