/*
 * Android entry point that wires the libGDX game to platform services. onCreate picks an edition
 * and a Unity Ads id from the package name, then starts Unity Ads. It creates the game with ad
 * hooks, registers eventListener on it and initializes libGDX, then sets up the Google Play games
 * helper and Flurry analytics. Game events reach eventListener.handle, which turns each EventType
 * into a browser intent, a Play Games leaderboard or achievement call, a Flurry log or an ad.
 * Lifecycle callbacks forward to GameHelper and Unity Ads, and onDestroy clears the static game
 * instance.
 */
package com.cydaro.meatball;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;
import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.GameHelper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.flurry.android.FlurryAgent;
import com.cydaro.event.EventData;
import com.cydaro.event.EventHandler;
import com.cydaro.event.EventType;
import com.cydaro.event.Pair;
import com.cydaro.meatball.analytics.EventPayload;
import com.cydaro.meatball.analytics.GameplayEvent;
import com.cydaro.meatball.common.LevelId;
import com.cydaro.meatball.screen.ContinueScreen;
import com.unity3d.ads.android.IUnityAdsListener;
import com.unity3d.ads.android.UnityAds;

import java.util.Map;

public class MainActivity extends AndroidApplication implements GameHelper.GameHelperListener,
        IUnityAdsListener {

    /**
     * onStart, onStop and onActivityResult all forward to this helper, so it must be set by
     * onCreate before they run.
     */
    GameHelper gameHelper;

    /**
     * Placeholder Unity game id that onCreate replaces for the meatball package; it must be final
     * before UnityAds.init reads it.
     */
    private String appId = "YOUR_UNITY_GAME_ID";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the display awake while this activity's window is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        final AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();

        // Hides the system bars so the game fills the screen.
        config.useImmersiveMode = true;

        int edition = Edition.DEFAULT;

        final ApplicationInfo app = getApplicationContext().getApplicationInfo();

        // The yarr check comes first, so a package name containing both substrings gets YARR and
        // keeps the default Unity id.
        if (app.packageName.contains("yarr")) {
            edition = Edition.YARR;
        } else if (app.packageName.contains("com.cydaro.meatball")) {
            edition = Edition.MEATBALL;
            appId = "YOUR_MEATBALL_UNITY_GAME_ID";
        }

        // Runs after the edition check so the chosen appId is used; this activity receives the ad
        // callbacks below.
        UnityAds.init(this, appId, this);

        // Anonymous subclass that binds the game's ad hooks to the Unity Ads rewardedVideo zone.
        final MeatballGame game = new MeatballGame(edition) {

            @Override
            public boolean showAd() {
                final String zone = "rewardedVideo";
                UnityAds.setZone(zone);
                // Returns true only when an ad can be shown and show() reports success; show() is
                // never called when canShow() is false.
                return UnityAds.canShow() && UnityAds.show();
            }

            @Override
            public boolean isAdSupported() {
                return UnityAds.canShow();
            }
        };

        // The static field is set before initialize starts the libGDX game.
        MeatballGame.instance = game;

        // Added before initialize, so the listener is in place once the game runs.
        game.listeners.add(eventListener);
        initialize(game, config);

        if (gameHelper == null) {
            gameHelper = new GameHelper(this, 1);
            gameHelper.enableDebugLog(false);

            final String KEY_GOOGLE_PLAY_ANSWERED = "GOOGLE_PLAY_OFFERED";
            final boolean isGoogleTOSAccepted =
                    getPreferences(MODE_PRIVATE).getBoolean(KEY_GOOGLE_PLAY_ANSWERED, false);

            // The first launch records the flag and leaves connect-on-start at the helper's
            // default. Each later launch finds the flag true and turns automatic connection off,
            // so sign-in then waits for a user action.
            if (isGoogleTOSAccepted) {
                gameHelper.debugLog("Forcing mConnectOnStart=false");
                gameHelper.mConnectOnStart = false;
            } else {
                getPreferences(MODE_PRIVATE).edit().putBoolean(KEY_GOOGLE_PLAY_ANSWERED, true).commit();
            }
        }

        // Runs whether or not the helper was just created, and registers this activity as its
        // listener.
        gameHelper.setup(this);

        FlurryAgent.setLogEnabled(false);
        PackageInfo packageInfo;
        // Failing to find this app's own package is treated as fatal, because Flurry needs
        // versionName below.
        try {
            packageInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Version name and code not found.", e);
        }

        FlurryAgent.setVersionName(packageInfo.versionName);

        // Flurry is initialized last, after its version name has been set.
        FlurryAgent.init(this, "YOUR_FLURRY_API_KEY");
    }


    @Override
    public void onStart() {
        super.onStart();
        // start google play connection here.
        gameHelper.onStart(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        //stopping google play connection here.
        gameHelper.onStop();
    }

    @Override
    public void onVideoStarted() {

    }
    @Override
    public void onVideoCompleted(String placement, boolean skipped) {

    }
    @Override
    public void onFetchCompleted() {

    }
    @Override
    public void onFetchFailed() {

    }
    /**
     * When an ad closes, hides the play screen's ad button and clears the continue screen's
     * story-mode flag.
     */
    @Override
    public void onHide() {

        // Assumes the game instance and its play screen both exist when the ad closes.
        MeatballGame.getInstance().playScreen.adButton.setVisible(false);

        if(ContinueScreen.storyMode) {
            ContinueScreen.storyMode = false;
        }

    }
    @Override
    public void onShow() {

    }

    /** Starts a user initiated Google Play sign-in on the UI thread. */
    private void signInOnUiThread() {
        try {
            // Posted with runOnUiThread, so the sign-in work runs on the Android main thread
            // whichever thread calls this method.
            runOnUiThread(new Runnable() {

                @Override
                public final void run() {
                    final GameHelper helper = gameHelper;
                    helper.debugLog("beginUserInitiatedSignIn: resetting attempt count.");
                    final SharedPreferences.Editor editor =
                            helper.mActivity.getSharedPreferences("GAMEHELPER_SHARED_PREFS", 0).edit();
                    editor.putInt("KEY_SIGN_IN_CANCELLATIONS", 0);
                    editor.commit();
                    helper.mSignInCancelled = false;
                    // Turns automatic connection back on, undoing the false that onCreate may have
                    // forced.
                    helper.mConnectOnStart = true;
                    // Three outcomes: if already connected, success is reported at once; if a
                    // connection is in progress, only a warning is logged; otherwise a new attempt
                    // starts.
                    if (helper.mGoogleApiClient.isConnected()) {
                        GameHelper.logWarn("beginUserInitiatedSignIn() called when already connected. Calling listener directly to notify of success.");
                        helper.notifyListener(true);
                    } else if (helper.mConnecting) {
                        GameHelper.logWarn("beginUserInitiatedSignIn() called when already connecting. Be patient! You can only call this method after you get an onSignInSucceeded() or onSignInFailed() callback. Suggestion: disable the sign-in button on startup and also when it's clicked, and re-enable when you get the callback.");
                    } else {
                        helper.debugLog("Starting USER-INITIATED sign-in flow.");
                        helper.mUserInitiatedSignIn = true;
                        // A stored connection result means an earlier attempt is waiting on
                        // resolution, so that attempt resumes instead of connecting from scratch.
                        if (helper.mConnectionResult != null) {
                            helper.debugLog("beginUserInitiatedSignIn: continuing pending sign-in flow.");
                            helper.mConnecting = true;
                            helper.resolveConnectionResult();
                        } else {
                            helper.debugLog("beginUserInitiatedSignIn: starting new sign-in flow.");
                            helper.mConnecting = true;
                            helper.connect();
                        }
                    }
                }
            });
        } catch (final Exception e) {
        }
    }

    /** Event listener for parta event system. */
    private final EventHandler eventListener = new EventHandler() {

        // Dispatches on event.type, and each branch casts the payload to the type it expects, so a
        // payload of the wrong type throws ClassCastException.
        @Override
        public final void handle(final EventData<?> event) {

            if (event.type.equals(EventType.OPEN_BROWSER)) {

                // The payload must be a URL string.
                final String url = (String) event.payload;
                final Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);

            } else if (event.type.equals(EventType.OPEN_LEADERBOARD)) {

                // While signed out, a sign-in starts only if no connection is already in progress.
                final LevelId levelId = (LevelId) event.payload;
                if (gameHelper.isSignedIn()) {

                    // Show leaderboard
                    startActivityForResult(Games.Leaderboards.getLeaderboardIntent(gameHelper.getApiClient(),
                            levelId.getPlatformId()), 1);

                } else if (!gameHelper.mConnecting) {
                    signInOnUiThread();
                }
            } else if (event.type.equals(EventType.UPDATE_LEADERBOARD)) {

                // Scores are submitted only while signed in; when signed out, the score is dropped
                // and no sign-in is attempted.
                if (gameHelper.isSignedIn()) {

                    // The payload is a Pair of a LevelId and a Float duration in seconds.
                    final Pair result = (Pair) event.payload;
                    final LevelId levelId = (LevelId) result.first;
                    final float duration = (Float) result.second;

                    /** Convert to milliseconds. */
                    final long milliseconds = (long) (duration * 1000f);

                    // For example, 12.3456 seconds gives 12345.6, which the long cast truncates to
                    // 12345 ms.
                    Games.Leaderboards.submitScore(gameHelper.getApiClient(),
                            levelId.getPlatformId(), milliseconds);
                }

            } else if (event.type.equals(EventType.OPEN_ACHIEVEMENT)) {

                if (gameHelper.isSignedIn()) {
                    // Show achievements
                    startActivityForResult(Games.Achievements.getAchievementsIntent(gameHelper.getApiClient()), 1000);
                } else if (!gameHelper.mConnecting) {
                    signInOnUiThread();
                }
            } else if (event.type.equals(EventType.UNLOCK_ACHIEVEMENT)) {

                if (gameHelper.isSignedIn()) {
                    // The payload is the achievement id string; the unlock is skipped while signed
                    // out.
                    Games.Achievements.unlock(gameHelper.getApiClient(), (String) event.payload);
                }
            } else if (event.type.equals(EventType.OPEN_TWITTER)) {

                // Opens the link in whatever app handles ACTION_VIEW; startActivity throws
                // ActivityNotFoundException if no app does.
                final Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://www.twitter.com/ExampleStudio"));
                startActivity(intent);
            } else if (event.type.equals(EventType.OPEN_FACEBOOK)) {

                final Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://www.facebook.com/ExampleStudio"));
                startActivity(intent);
            } else if (event.type.equals(EventType.OPEN_MEATBALL_STORE_PAGE)) {

                final Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.gogomeatball"));
                startActivity(intent);
            } else if (event.type.equals(EventType.ANALYTICS_CUSTOM_EVENT)) {

                // Only GameplayEvent instances are logged; other events of this type are ignored.
                if (event instanceof GameplayEvent) {

                    final GameplayEvent gameplayEvent = (GameplayEvent)event;
                    final String eventName = gameplayEvent.payload.type.toString();
                    final Map<String, String> props = gameplayEvent.payload.properties;

                    Gdx.app.log("MainActivity", "AnalyticsEvent name=" + eventName
                            + " props=" + props);

                    // Flurry receives just the name when there are no properties, and the name
                    // with the map otherwise.
                    if (props.isEmpty()) {
                        FlurryAgent.logEvent(eventName);
                    } else {
                        FlurryAgent.logEvent(eventName, props);
                    }

                }
            } else if(event.type.equals(EventType.SHOW_AD)) {

                // Unlike MeatballGame.showAd, this branch does not report whether the ad was
                // shown.
                final String zone = "rewardedVideo";

                UnityAds.setZone(zone);

                if (UnityAds.canShow()) {
                    UnityAds.show();
                }
            }
        }
    };

    @Override
    public void onActivityResult(int request, int response, Intent data) {
        super.onActivityResult(request, response, data);
        // Passes every activity result to GameHelper, including the leaderboard request (1) and
        // the achievements request (1000).
        gameHelper.onActivityResult(request, response);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Unity Ads is pointed at this activity again only while the game is in play mode.
        if(MeatballGame.getInstance().isPlayMode()) {
            UnityAds.changeActivity(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The game is disposed only when not paused, but MeatballGame.instance is cleared either
        // way.
        if(!MeatballGame.getInstance().paused) {
            MeatballGame.getInstance().dispose();
        }

        MeatballGame.instance = null;
    }

}
