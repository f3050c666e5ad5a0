/*
 * Builds and drives the in-level HUD for a PlayScreen. The constructor creates two button stages
 * on the screen's UI camera. One is a pause menu with restart, resume and level select that starts
 * inactive. The other is a play bar with a pause button and the jump, duck and run controls, which
 * act on ball. togglePause flips the screen's paused flag and swaps which stage is active, sliding
 * the pause menu in. Static helpers format a stopwatch time into a shared cached builder and draw
 * labels through TextRenderer, and floating texts are spawned into a FloatingTextLayer.
 */
package com.cydaro.meatball.hud;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Quad;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.utils.Array;
import com.cydaro.meatball.GameProgress2;
import com.cydaro.meatball.MeatballGame;
import com.cydaro.meatball.assets.Assets;
import com.cydaro.meatball.balls.PlayerBall;
import com.cydaro.meatball.scene.Button;
import com.cydaro.meatball.scene.Stage;
import com.cydaro.meatball.button.IconButton;
import com.cydaro.meatball.screen.LevelSelectScreen;
import com.cydaro.meatball.screen.PlayScreen;
import com.cydaro.meatball.tween.BoardTweenAccessor;

public final class GameHud {
    public static final Color negativeColor = new Color(1f, 0.33f, 0.33f, 1f);

    /**
     * This time cache is shared by every GameHud and by the static draw helpers. A null cachedTime
     * makes the first format always build.
     */
    private static long cachedMillis = -1;
    private static CharSequence cachedTime;
    private static StringBuilder timeBuilder = new StringBuilder();

    public final PlayScreen screen;

    public TextureRegion coinIcon;
    public OrthographicCamera camera;
    public BitmapFont font;
    public ShapeRenderer shapes = new ShapeRenderer();

    /**
     * Not assigned in this class, but the jump, duck and run handlers dereference it, so it must
     * be set before those buttons are pressed.
     */
    public PlayerBall ball;

    public int shownScore = 0;

    public CharSequence timeText;

    public final Stage topButtons;
    public final Stage bottomButtons;

    public Button jumpButton;
    public Button duckButton;
    public Button runButton;

    public FloatingTextLayer floatingTexts;
    public int drawnScore = 0;
    public StringBuilder deltaText = new StringBuilder("0");
    public float worldWidth = 7, worldHeight = 4;

    public StringBuilder scoreText = new StringBuilder();
    /** Where the coin score is drawn, in hud camera units. */
    public float scoreX = 0.25f, scoreY = 4.1f;
    public float recordTime;

    /**
     * levelsBeforeDuck is levelsBeforeRun plus grass4, so its order starts with the three grass entries.
     */
    public static final Array<String> levelsBeforeRun = new Array<>();
    public static final Array<String> levelsBeforeDuck = new Array<>();

    static {
        levelsBeforeRun.add("grass1.tmx");
        levelsBeforeRun.add("grass2.tmx");
        levelsBeforeRun.add("grass3.tmx");
        // addAll copies the three entries before grass4 is appended, so levelsBeforeRun itself
        // keeps only three.
        levelsBeforeDuck.addAll(levelsBeforeRun);
        levelsBeforeDuck.add("grass4.tmx");
    }


    public GameHud(PlayScreen parent) {

        screen = parent;

        coinIcon = Assets.findRegion("coin-front");

        font = Assets.getBigFont();

        // Both stages share the screen's UI camera, so the button coordinates below are in that
        // camera's units.
        camera = screen.uiCamera;

        // Setup the top window.
        topButtons = new Stage(camera);
        topButtons.active = false;

        // Setup the bottom window.
        bottomButtons = new Stage(camera);

        // Restart is only reachable while paused. Its togglePause(false) unpauses without
        // reactivating the play bar.
        topButtons.addButton(new Button(-9, 1.5f, 2, 2, Assets.findRegion("icon_restart")) {
            @Override
            public void onClick() {
                screen.level.player.reset();
                togglePause(false);
            }
        });

        // Resume unpauses with the play bar made active again.
        topButtons.addButton(new Button(-7.75f, -2f, 3, 3, Assets.findRegion("icon_play")) {
            @Override
            public void onClick() {
                togglePause(true);
            }
        });

        topButtons.addButton(new Button(-9, -4.5f, 2, 2, Assets.findRegion("icon_levels")) {
            @Override
            public void onClick() {
                // Goes to level select for the current level's world and stops the level's music.
                MeatballGame.getInstance().setScreen(new LevelSelectScreen(screen.level.levelInfo.world));
                screen.level.music.stop();
            }
        });

        // The play bar is active only while unpaused, so this call always pauses; the true
        // argument matters only when unpausing.
        bottomButtons.addButton(new Button(-8.5f, 3.5f, 1.5f, 1.5f, Assets.findRegion("icon_pause")) {
            @Override
            public void onClick() {
                togglePause(true);
            }
        });

        jumpButton = new IconButton(-8.5f, Assets.findRegion("icon_jump")) {
            @Override
            public void onClick() {
                boolean tryJump = ball.tryJump();
                // Vibrates for 50 ms, only on Android and only when the jump actually started; run
                // does the same with 100 ms.
                if (tryJump && Gdx.app.getType() == Application.ApplicationType.Android) Gdx.input.vibrate(50);
            }
        };
        jumpButton.toggle = true;
        bottomButtons.addButton(jumpButton);

        // Duck holds a slide while pressed and returns the ball to idle on release.
        duckButton = new IconButton(3, Assets.findRegion("icon_duck")) {
            @Override
            public void onClick() {
                ball.slide();
            }

            @Override
            public void onRelease() {
                ball.startIdle();
            }
        };
        duckButton.toggle = true;
        bottomButtons.addButton(duckButton);
        if (!GameProgress2.get().musicOn) duckButton.enabled = false;

        runButton = new IconButton(6.5f, Assets.findRegion("icon_run")) {
            @Override
            public void onClick() {
                boolean tryRun = ball.tryRun();
                if (tryRun && Gdx.app.getType() == Application.ApplicationType.Android) Gdx.input.vibrate(100);
            }
        };
        runButton.toggle = true;
        bottomButtons.addButton(runButton);
        if (!GameProgress2.get().soundsOn) runButton.enabled = false;

        floatingTexts = new FloatingTextLayer();
    }

    /**
     * Pausing hides the play bar and shows the menu at x = -8, then tweens it to 0.5 in 0.25 s
     * with Quad.OUT; killAll first drops a slide still running from an earlier pause. Unpausing
     * hides the menu and shows the play bar only when showCountdown is true.
     */
    public final void togglePause(boolean showCountdown) {
        screen.gamePaused = !screen.gamePaused;

        if (!screen.gamePaused) {
            bottomButtons.active = showCountdown;
            topButtons.active = false;
        } else {
            bottomButtons.active = false;
            topButtons.active = true;
            topButtons.setX(-8f);

            topButtons.tweenManager.killAll();
            Tween fade = Tween.to(topButtons, BoardTweenAccessor.TWEEN_TYPE_SETX, 0.25f).target(.5f);
            fade.equation = Quad.OUT;
            topButtons.tweenManager.add(fade);
        }
    }

    public static void endBlend() {
        Gdx.gl.glDisable(GL20.GL_BLEND);
    }

    /**
     * Standard alpha blending, weighting the source by its alpha and the destination by one minus
     * that alpha; pair each call with endBlend to switch blending off.
     */
    public static void beginBlend() {
        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
    }

    public final void setBestTime(float time) {
        recordTime = time;
    }

    public final void showText(float x, float y, String text, FloatingTextStyle style) {
        floatingTexts.addText(x, y, text, style);
    }

    public static void drawTime(float x, float y, SpriteBatch batch, float seconds) {
        drawLabel(x, y, batch, formatTime(seconds));
    }

    /**
     * A null label draws nothing.
     */
    public static void drawLabel(float x, float y, SpriteBatch batch, CharSequence label) {
        if (label != null)
            TextRenderer.draw(label, x, y, batch);
    }

    /**
     * Formats as minutes:seconds:milliseconds, with seconds padded to two digits and milliseconds
     * to three, so 61.5 gives "1:01:500" and 2.0 gives "0:02:000". Minutes are not padded or
     * wrapped, so 3600 gives "60:00:000". The returned builder is shared and rewritten by later
     * calls, so a caller that keeps the text must copy it.
     */
    private static CharSequence formatTime(float time) {
        long millis = Math.round(time * 1000);
        // Rebuild only after at least 9 ms have passed, when the time went back, or when nothing is cached yet.
        if (cachedMillis != millis && millis - cachedMillis >= 9 || millis < cachedMillis || cachedTime == null) {
            // With 1000 ms cached, a call at 1005 ms returns the old text and a call at 1009 ms
            // rebuilds; dropping back to 0 after a restart rebuilds at once.
            cachedMillis = millis;
            timeBuilder.delete(0, timeBuilder.length());
            timeBuilder.append((int) (time / 60));
            timeBuilder.append(':');
            int secs = (int) (time % 60);
            if (secs < 10) timeBuilder.append(0);
            timeBuilder.append(secs);
            timeBuilder.append(':');
            // Takes the fractional second in milliseconds; the padding keeps three digits, so 7
            // becomes "007" and 45 becomes "045".
            int mills = (int) (time * 1000 % 1000);
            if (mills < 10) {
                timeBuilder.append(0);
                timeBuilder.append(0);
            } else if (mills < 100) {
                timeBuilder.append(0);
            }
            timeBuilder.append(mills);
            cachedTime = timeBuilder;
        }
        return cachedTime;
    }

    public final void updateTime(float time) {
        // toString snapshots the shared builder, so later formatTime calls cannot change timeText.
        timeText = formatTime(time).toString();
    }
}
