// Stand-in for libGDX's InputMultiplexer under its obfuscated name p: hands each event to its processors in
// the order they were added until one returns true.
package com.badlogic.gdx;

import java.util.ArrayList;
import java.util.List;

public class p implements q {

    private final List<q> processors = new ArrayList<>();

    /** addProcessor */
    public void a(q processor) {
        processors.add(processor);
    }

    /** removeProcessor */
    public void b(q processor) {
        processors.remove(processor);
    }

    /** A copy, so that a handler may add processors while an event is dispatched. */
    private q[] snapshot() {
        return processors.toArray(new q[0]);
    }

    @Override
    public boolean a(int keycode) {
        for (q processor : snapshot())
            if (processor.a(keycode)) return true;
        return false;
    }

    @Override
    public boolean b(int keycode) {
        for (q processor : snapshot())
            if (processor.b(keycode)) return true;
        return false;
    }

    @Override
    public boolean a(char character) {
        for (q processor : snapshot())
            if (processor.a(character)) return true;
        return false;
    }

    @Override
    public boolean a(int screenX, int screenY, int pointer, int button) {
        for (q processor : snapshot())
            if (processor.a(screenX, screenY, pointer, button)) return true;
        return false;
    }

    @Override
    public boolean b(int screenX, int screenY, int pointer, int button) {
        for (q processor : snapshot())
            if (processor.b(screenX, screenY, pointer, button)) return true;
        return false;
    }

    @Override
    public boolean a(int screenX, int screenY, int pointer) {
        for (q processor : snapshot())
            if (processor.a(screenX, screenY, pointer)) return true;
        return false;
    }

    @Override
    public boolean a(int screenX, int screenY) {
        for (q processor : snapshot())
            if (processor.a(screenX, screenY)) return true;
        return false;
    }

    @Override
    public boolean c(int amount) {
        for (q processor : snapshot())
            if (processor.c(amount)) return true;
        return false;
    }
}
