// Stand-in for libGDX's AndroidInput: touch and key state from the game's View, and events queued on the main thread
// and handed to the input processor at the start of the next frame (as the real backend does on its GL thread).
// Pointers are libGDX pointer indices (first free slot per Android pointer id); coordinates are view pixels, y down.
// There is no vibrator: vibrate records the last duration.
package com.badlogic.gdx.backends.android;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AndroidInput implements Input, View.OnTouchListener, View.OnKeyListener {
    static final int MAX_POINTERS = 20;
    private static final int TOUCH_DOWN = 0, TOUCH_UP = 1, TOUCH_DRAGGED = 2, KEY_DOWN = 3, KEY_UP = 4, KEY_TYPED = 5;

    private static final class Event {
        final int type, x, y, pointer, keyCode;
        final char ch;

        Event(int type, int x, int y, int pointer, int keyCode, char ch) {
            this.type = type;
            this.x = x;
            this.y = y;
            this.pointer = pointer;
            this.keyCode = keyCode;
            this.ch = ch;
        }
    }

    private final List<Event> events = new ArrayList<>();
    private final int[] realId = new int[MAX_POINTERS];
    private final int[] touchX = new int[MAX_POINTERS];
    private final int[] touchY = new int[MAX_POINTERS];
    private final boolean[] touched = new boolean[MAX_POINTERS];
    private final Set<Integer> keysPressed = new HashSet<>();
    private InputProcessor processor;
    private boolean catchBack;
    /** Duration in ms of the last vibrate call (0 if none). */
    public int lastVibrateMillis;

    AndroidInput(View view) {
        java.util.Arrays.fill(realId, -1);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.setOnTouchListener(this);
        view.setOnKeyListener(this);
    }

    /** Hands the queued events to the processor; called once per frame before render. */
    void processEvents() {
        Event[] queued;
        synchronized (this) {
            queued = events.toArray(new Event[0]);
            events.clear();
        }
        for (Event e : queued) {
            InputProcessor p = processor;
            if (p == null) {
                continue;
            }
            switch (e.type) {
                case TOUCH_DOWN: p.touchDown(e.x, e.y, e.pointer, 0); break;
                case TOUCH_UP: p.touchUp(e.x, e.y, e.pointer, 0); break;
                case TOUCH_DRAGGED: p.touchDragged(e.x, e.y, e.pointer); break;
                case KEY_DOWN: p.keyDown(e.keyCode); break;
                case KEY_UP: p.keyUp(e.keyCode); break;
                default: p.keyTyped(e.ch); break;
            }
        }
    }

    @Override
    public synchronized boolean onTouch(View v, MotionEvent event) {
        int action = event.getActionMasked();
        int index = event.getActionIndex();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN: {
                int pointer = freePointer();
                if (pointer < 0) {
                    break;
                }
                realId[pointer] = event.getPointerId(index);
                touch(TOUCH_DOWN, pointer, event, index, true);
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL: {
                int pointer = lookUp(event.getPointerId(index));
                if (pointer < 0) {
                    break;
                }
                realId[pointer] = -1;
                touch(TOUCH_UP, pointer, event, index, false);
                break;
            }
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getPointerCount(); i++) {
                    int pointer = lookUp(event.getPointerId(i));
                    if (pointer >= 0) {
                        touch(TOUCH_DRAGGED, pointer, event, i, true);
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void touch(int type, int pointer, MotionEvent event, int index, boolean down) {
        int x = (int) event.getX(index), y = (int) event.getY(index);
        touchX[pointer] = x;
        touchY[pointer] = y;
        touched[pointer] = down;
        events.add(new Event(type, x, y, pointer, 0, (char) 0));
    }

    private int freePointer() {
        for (int i = 0; i < MAX_POINTERS; i++) {
            if (realId[i] == -1) {
                return i;
            }
        }
        return -1;
    }

    private int lookUp(int pointerId) {
        for (int i = 0; i < MAX_POINTERS; i++) {
            if (realId[i] == pointerId) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public synchronized boolean onKey(View v, int keyCode, KeyEvent event) {
        // ACTION_MULTIPLE is ignored. libGDX's backend turns an ACTION_MULTIPLE event with
        // KEYCODE_UNKNOWN into one keyTyped per character of getCharacters(), so such text input
        // never reaches the processor here.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            keysPressed.add(keyCode);
            events.add(new Event(KEY_DOWN, 0, 0, 0, keyCode, (char) 0));
            char ch = keyCode == KeyEvent.KEYCODE_DEL ? '\b' : (char) event.getUnicodeChar();
            if (ch != 0) {
                events.add(new Event(KEY_TYPED, 0, 0, 0, 0, ch));
            }
        } else if (event.getAction() == KeyEvent.ACTION_UP) {
            keysPressed.remove(keyCode);
            events.add(new Event(KEY_UP, 0, 0, 0, keyCode, (char) 0));
        }
        return keyCode == KeyEvent.KEYCODE_BACK && catchBack;
    }

    public void setCatchBackKey(boolean catchBack) {
        this.catchBack = catchBack;
    }

    // --- Input ---

    @Override
    public void setInputProcessor(InputProcessor processor) {
        this.processor = processor;
    }

    @Override
    public synchronized boolean isTouched() {
        for (boolean t : touched) {
            if (t) {
                return true;
            }
        }
        return false;
    }

    @Override
    public synchronized int getX(int pointer) {
        return touchX[pointer];
    }

    @Override
    public synchronized int getY(int pointer) {
        return touchY[pointer];
    }

    @Override
    public synchronized boolean isKeyPressed(int key) {
        // libGDX treats Input.Keys.ANY_KEY (-1) as true whenever any key is down. Here -1 is
        // looked up like any other code and gives false.
        return keysPressed.contains(key);
    }

    @Override
    public void vibrate(int milliseconds) {
        lastVibrateMillis = milliseconds;
    }
}
