package com.cydaro.meatball;

import aurelienribon.tweenengine.Tween;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.pay.PurchaseSystem;
import com.badlogic.gdx.utils.Array;
import com.cydaro.event.EventData;
import com.cydaro.event.EventHandler;
import com.cydaro.meatball.analytics.AchievementEventListener;
import com.cydaro.meatball.assets.Assets;
import com.cydaro.meatball.creature.Actor;
import com.cydaro.meatball.screen.PlayScreen;
import com.cydaro.meatball.screen.SplashScreen;
import com.cydaro.meatball.tween.BoardTweenAccessor;
import com.cydaro.meatball.tween.GraphicsTweenAccessor;
import com.cydaro.tween.ColorAccessor;
import com.cydaro.tween.Vector2Accessor;
import com.cydaro.tween.Vector3Accessor;

/**
 * The application: loads the assets, wires the event listeners, the store and the cross-promo check,
 * and switches screens. The current screen is Game's {@code screen}.
 */
public class MeatballGame extends Game {

    private static final String CROSS_PROMO_URL =
            "https://www.mosshollow.example/service/crosspromo/v2/meatball_crosspromo.json";

    public static MeatballGame instance;

    public static boolean soundsEnabled = true;

    /** Map file that the restart key reloads instead of the current level, when set. */
    public static String customLevel;

    public final Array<EventHandler> listeners = new Array<EventHandler>();

    public final Style style = new Style();

    /** The one gameplay screen, reused for every level. */
    public PlayScreen playScreen;

    public boolean paused;

    private final int edition;

    public MeatballGame(int edition) {
        this.edition = edition;
    }

    /**
     * Returns the static field. It is null until something assigns it.
     */
    public static MeatballGame getInstance() {
        return instance;
    }

    @Override
    public void create() {
        Assets.load();
        // Read once at start; a later change to Configuration does not reach this field from here.
        soundsEnabled = Configuration.get().isSounds();

        // Registered before any screen exists, because a tween on a type without an accessor
        // cannot run.
        Tween.registerAccessor(Actor.class, new BoardTweenAccessor());
        Tween.registerAccessor(OrthographicCamera.class, new GraphicsTweenAccessor());
        Tween.registerAccessor(Color.class, new ColorAccessor());
        Tween.registerAccessor(Vector2.class, new Vector2Accessor());
        Tween.registerAccessor(Vector3.class, new Vector3Accessor());

        listeners.add(new AchievementEventListener());
        PurchaseSystem.install(new PurchaseListener(this));

        // Campaign check; the answer arrives later and is posted to the render thread.
        final Net.HttpRequest request = new Net.HttpRequest("GET");
        request.url = CROSS_PROMO_URL;
        // Milliseconds, so the request gives up after five seconds.
        request.timeOut = 5000;
        Gdx.net.sendHttpRequest(request, new CrossPromoListener(this));

        // Screens receive the back key instead of the system handling it.
        Gdx.input.setCatchBackKey(true);

        // Created before the splash screen is set, so it already exists when the splash screen
        // runs.
        playScreen = new PlayScreen();
        setScreen(new SplashScreen(false));
    }

    @Override
    public void pause() {
        // Set before super.pause, so the screen's pause already sees paused as true.
        paused = true;
        super.pause();
    }

    @Override
    public void resume() {
        // Cleared before super.resume, so the screen's resume sees paused as false.
        paused = false;
        super.resume();
    }

    /** Passes the event to every listener. */
    public void dispatchEvent(EventData<?> event) {
        // The size is re-read on each pass, so a listener added during dispatch still gets this
        // event.
        for (int i = 0; i < listeners.size; i++) {
            listeners.get(i).handle(event);
        }
    }

    /** Call sites that dispatch a screen mean to show it. */
    public void dispatchEvent(Screen screen) {
        // Game.setScreen hides the old screen before it shows the new one. The old screen is not
        // disposed.
        setScreen(screen);
    }

    /**
     * The event is handled at once, on the caller's thread.
     */
    public void postEvent(EventData<?> event) {
        dispatchEvent(event);
    }

    public void changeScreen(Screen screen) {
        setScreen(screen);
    }

    /** Opens a screen that leads back by building its successor, so nothing is stacked. */
    public void pushScreen(Screen screen) {
        // Nothing is kept to return to; closing this screen means setting another one.
        setScreen(screen);
    }

    public boolean isPlayMode() {
        // Only the store edition counts as play mode.
        return edition == Edition.MEATBALL;
    }

    public boolean isPirateMode() {
        return edition == Edition.YARR;
    }

    /** Shows a rewarded video; true when one was shown. */
    public boolean showAd() {
        return false;
    }

    public boolean isAdSupported() {
        return false;
    }

    /** A reward is granted only when a video was shown. */
    public boolean isPremiumUnlocked() {
        // Always false while showAd returns false.
        return showAd();
    }

    /** A new campaign makes the splash screen, if still showing, lead to the cross-promo screen. */
    static void refreshCrossPromo(MeatballGame game, boolean newCampaign) {
        // Only a SplashScreen reacts. A false result also clears its flag, and on any other screen
        // the result is dropped.
        if (game.screen instanceof SplashScreen) {
            ((SplashScreen) game.screen).showCrossPromo = newCampaign;
        }
    }

    public static final class Style {
        public final Palette palette = new Palette();
    }

    public static final class Palette {
        /** Tint of the dialog text. */
        public final Color popUpColor = new Color(1f, 1f, 1f, 1f);
    }
}
