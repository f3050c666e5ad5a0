/*
 * Base for libGDX screens. After dispose, render returns at once. Otherwise, while unpaused, it
 * advances the screen's tween manager by a fixed 1/60 s step and calls updateScreen. It then
 * clears the color buffer and calls drawFrame on every frame. resize fits the world camera to a
 * fixed world height and a width scaled by aspect ratio, and copies that viewport to the UI
 * camera. show, hide, pause and resume toggle paused, and show also routes input through
 * inputMultiplexer.
 */
package com.cydaro.screen;

import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.cydaro.engine.util.Layout;

public abstract class BaseScreen extends InputAdapter implements Screen {

    public final SpriteBatch batch = new SpriteBatch();

    /** Custom projection matrix. */
    public final Matrix4 projection = new Matrix4();

    protected final BitmapFont defaultFont = new BitmapFont();

    public final TweenManager tweenManager = new TweenManager();

    public boolean paused = false;

    public float freezeTime = 0f;

    private final Vector3 shapes = new Vector3();

    private final Vector2 camera = new Vector2();

    public InputMultiplexer inputMultiplexer = new InputMultiplexer();

    private boolean disposed = false;

    public final OrthographicCamera worldCamera = new OrthographicCamera();

    public OrthographicCamera uiCamera = new OrthographicCamera();

    protected final Layout worldLayout = new Layout(worldCamera);

    public BaseScreen() {
        // Built from the backbuffer size at construction; resize does not update it.
        projection.setToOrtho2D(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
    }

    @Override
    public final void render(float delta) {
        // Stops all rendering after dispose, because the batch and font have been freed.
        if(disposed) {
            return;
        }

        // Paused screens still draw; only tweens and updateScreen stop. The tween step ignores
        // delta, so slow frames slow animations down.
        if(!paused) {
            // fixed step of one 60 fps frame
            tweenManager.update(0.016666668f);
            updateScreen();
        }

        // clear the color buffer
        Gdx.graphics.getGL20().glClear(16384);

        // Receives the real frame delta, unlike the fixed tween step.
        drawFrame(delta);
    }

    protected abstract void drawFrame(float delta);

    protected abstract void updateScreen();

    @Override
    public final void resize(int width, int height) {
        // Keep the world height and scale the viewport width with the screen ratio.
        final float adaptedRatio = (float) width / height;
        // For example, 1920x1080 gives adaptedRatio 1.777, ratio 1.0 and a width of 17.7. A 4:3
        // screen gives ratio 1.333 and a width of 13.275. The height is 10 in both cases.
        final float ratio = worldLayout.minAspect / adaptedRatio;

        worldLayout.camera.viewportWidth = worldLayout.worldWidth / ratio;
        worldLayout.camera.viewportHeight = (worldLayout.worldHeight);

        worldLayout.camera.update();

        // The interface camera gets the same view, so touches on buttons land in world units.
        uiCamera.viewportWidth = worldLayout.camera.viewportWidth;
        uiCamera.viewportHeight = worldLayout.camera.viewportHeight;
        uiCamera.update();
    }

    @Override
    public void show() {
        // Adds this screen to the multiplexer and makes the multiplexer the global input
        // processor.
        inputMultiplexer.addProcessor(this);
        Gdx.input.setInputProcessor(inputMultiplexer);
        paused = false;
    }

    @Override
    public void hide() {
        paused = true;
    }

    @Override
    public void pause() {
        paused = true;
    }

    public void unpause() {
        paused = false;
    }

    @Override
    public void resume() {
        unpause();
    }

    @Override
    public void dispose() {
        Gdx.app.log(getClass().getSimpleName(), "disposed");
        // Set first so that later render calls return early; only batch and defaultFont are
        // released here.
        disposed = true;

        batch.dispose();
        defaultFont.dispose();
    }
}
