package com.cydaro.meatball;

import java.util.concurrent.TimeUnit;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.cydaro.meatball.assets.Assets;
import com.cydaro.meatball.scene.Button;
import com.cydaro.meatball.scene.Stage;

/** Runs MainActivity as a player would: time passes on the main looper, touches and keys reach the game's view. */
public final class GameDriver {
    public final ActivityController<MainActivity> controller;

    private GameDriver(ActivityController<MainActivity> controller) {
        this.controller = controller;
    }

    public static GameDriver start() {
        // setup() takes the activity through create, start and resume, so the game is running on
        // return.
        return new GameDriver(Robolectric.buildActivity(MainActivity.class).setup());
    }

    /** Lets the given number of seconds pass, one 16 ms frame at a time. */
    public GameDriver advance(float seconds) {
        // The frame count rounds up. For 0.05 s the frames run at 0, 16, 32 and 48 ms, which is 64
        // ms in all.
        for (long t = 0; t < seconds * 1000; t += 16) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
        return this;
    }

    public Screen screen() {
        return MeatballGame.getInstance().getScreen();
    }

    public <T extends Screen> T screen(Class<T> type) {
        return type.cast(screen());
    }

    public View view() {
        // The game's view is the first child of the content frame.
        return ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
    }

    /** A finger down and up at a pixel (y down), a frame apart. */
    public GameDriver tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        // A frame passes between down and up, so the game sees each of them in its own frame.
        advance(0.05f);
        touch(MotionEvent.ACTION_UP, x, y);
        return advance(0.05f);
    }

    /** A tap at a point of the world that the camera shows. */
    public GameDriver tapWorld(Camera camera, float worldX, float worldY) {
        float w = Gdx.graphics.getWidth(), h = Gdx.graphics.getHeight();
        float scale = camera instanceof OrthographicCamera ? ((OrthographicCamera) camera).zoom : 1f;
        // Maps world to pixels. With a viewport 16 wide at zoom 1 on 800 px, a point 4 right of
        // the camera is 200 px right of the middle, at x 600.
        float x = (worldX - camera.position.x) / (camera.viewportWidth * scale) * w + w / 2f;
        // Pixel y grows downward, so a world point above the camera gets a smaller pixel y.
        float y = h / 2f - (worldY - camera.position.y) / (camera.viewportHeight * scale) * h;
        return tap(x, y);
    }

    /** A tap on the middle of a button of a stage placed at (stageX, stageY), seen through the camera. */
    public GameDriver tapButton(Camera camera, Button button, float stageX, float stageY) {
        // The stage's offset is added only to buttons laid out in the stage.
        float x = button.touchBounds.x + (button.inStageLayout ? stageX : 0) + button.touchBounds.width / 2f;
        float y = button.touchBounds.y + (button.inStageLayout ? stageY : 0) + button.touchBounds.height / 2f;
        return tapWorld(camera, x, y);
    }

    public GameDriver touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view().dispatchTouchEvent(event);
        // After dispatch, recycle hands the event back to MotionEvent's pool.
        event.recycle();
        return this;
    }

    /** The button of the current screen (in one of its Stage fields) whose icon is the named atlas region. */
    public Button button(String region) {
        // Walks up the class chain, because getDeclaredFields leaves out inherited fields.
        for (Class<?> c = screen().getClass(); c != null; c = c.getSuperclass()) {
            for (java.lang.reflect.Field f : c.getDeclaredFields()) {
                if (f.getType() != Stage.class) continue;
                Stage stage = (Stage) get(f, screen());
                for (int i = 0; stage != null && i < stage.buttons.size; i++) {
                    // Compared by identity, so the icon must be the very region object the atlas
                    // returns.
                    if (stage.buttons.get(i).icon == Assets.findRegion(region)) return stage.buttons.get(i);
                }
            }
        }
        // Returns null when no stage has the button. tapIcon turns that into an assertion error.
        return null;
    }

    /** A tap on the current screen's button with that icon, through its stage's camera. */
    public GameDriver tapIcon(String region) {
        Button button = button(region);
        if (button == null) throw new AssertionError("no button " + region + " on " + screen());
        // The stage and camera fields are private, so they are read by reflection.
        Stage stage = (Stage) get(field(Button.class, "stage"), button);
        return tapButton((Camera) get(field(Stage.class, "camera"), stage), button, stage.getX(), stage.getY());
    }

    /** A field that the target's class declares (state a screen keeps to itself). */
    @SuppressWarnings("unchecked")
    public static <T> T read(Object target, String name) {
        // Looks only at fields declared by the target's own class, not its superclasses. A missing
        // name fails as an AssertionError.
        return (T) get(field(target.getClass(), name), target);
    }

    private static java.lang.reflect.Field field(Class<?> c, String name) {
        try {
            return c.getDeclaredField(name);
        } catch (NoSuchFieldException e) {
            throw new AssertionError(e);
        }
    }

    private static Object get(java.lang.reflect.Field f, Object o) {
        try {
            f.setAccessible(true);
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the level list of the level's world, as the world button does, and taps the level's button. */
    public GameDriver openLevel(com.cydaro.meatball.Level level) {
        World.values(); // sets level.world, as the world select screen does when it is built
        MeatballGame.getInstance().setScreen(new com.cydaro.meatball.screen.LevelSelectScreen(level.world));
        // One frame lets the new screen build its stages before they are read.
        advance(0.1f);
        Stage stage = (Stage) get(field(com.cydaro.meatball.screen.LevelSelectScreen.class, "levelStage"), screen());
        for (int i = 0; i < stage.buttons.size; i++) {
            Button b = stage.buttons.get(i);
            if (b instanceof com.cydaro.meatball.button.LevelButton && ((com.cydaro.meatball.button.LevelButton) b).level == level)
                return tapButton(((com.cydaro.screen.BaseScreen) screen()).uiCamera, b, stage.getX(), stage.getY());
        }
        throw new AssertionError("no button for " + level);
    }

    /** A finger put down on (ACTION_DOWN) or lifted from (ACTION_UP) the middle of a button, no time passing. */
    public GameDriver touchButton(int action, Camera camera, Button button, float stageX, float stageY) {
        // Same mapping as tapWorld, but no frames pass, so the caller decides the timing between
        // down and up.
        float w = Gdx.graphics.getWidth(), h = Gdx.graphics.getHeight();
        float x = button.touchBounds.x + (button.inStageLayout ? stageX : 0) + button.touchBounds.width / 2f;
        float y = button.touchBounds.y + (button.inStageLayout ? stageY : 0) + button.touchBounds.height / 2f;
        float zoom = camera instanceof OrthographicCamera ? ((OrthographicCamera) camera).zoom : 1f;
        return touch(action, (x - camera.position.x) / (camera.viewportWidth * zoom) * w + w / 2f, h / 2f - (y - camera.position.y) / (camera.viewportHeight * zoom) * h);
    }

    /** Lets frames pass until the condition holds (at most the given seconds); true when it held. */
    public boolean until(java.util.function.BooleanSupplier condition, float maxSeconds) {
        // Checks before each frame, up to maxSeconds / 0.016 frames of looper time, then once more
        // at the end.
        for (float t = 0; t < maxSeconds; t += 0.016f) {
            if (condition.getAsBoolean()) return true;
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
        return condition.getAsBoolean();
    }

    /** Lets frames pass in step with the clock (for answers from other threads) until the condition holds; true when it held. */
    public boolean await(java.util.function.BooleanSupplier condition, float maxSeconds) {
        // The deadline is in wall-clock time, not looper time.
        long end = System.nanoTime() + (long) (maxSeconds * 1e9);
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) return false;
            try {
                // The sleep gives other threads real time to run. Idling the looper then runs
                // whatever they posted to the main thread.
                Thread.sleep(16);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
        return true;
    }

    /** A key pressed and released (libGDX key codes are Android's). */
    public GameDriver key(int keyCode) {
        view().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        advance(0.05f);
        view().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        return advance(0.05f);
    }
}
