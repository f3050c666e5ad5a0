/*
 * Covers the paths where outside services feed back into the game. A product marked bought in the
 * PurchaseSystem stub becomes an owned hat, through the shop or through the no-ads button. A worn
 * hat reaches the player ball in a level, and opening a level records three FlurryAgent events in
 * order. A leaderboard tap while signed out first signs in, and only a second tap starts the
 * leaderboard activity. Purchase marks are static, so each test clears them afterwards.
 */
package com.cydaro.meatball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.games.Games;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import com.badlogic.gdx.pay.PurchaseSystem;
import com.cydaro.meatball.button.HatButton;
import com.cydaro.meatball.screen.MainMenuScreen;
import com.cydaro.meatball.screen.PlayScreen;
import com.flurry.android.FlurryAgent;

/** A store that a test marked bought, sign-in from a leaderboard button, a level (worn hat, analytics). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h450dp")
public class ServicesTest {

    @After
    public void nothingLeftBought() {
        // Cleared after every test, so a purchase marked in one test cannot reach the next.
        PurchaseSystem.clearBought();
    }

    @Test
    public void supporterHatBoughtInTheStoreBecomesOwned() {
        PurchaseSystem.markBought("supporters_hat");
        GameDriver game = ShopTest.shop(ShopTest.worlds(5000)).tapIcon("hat_supporter").advance(0.1f);
        assertTrue(GameProgress2.get().isPurchased(Hat.SUPPORTER));
        assertTrue(((HatButton) game.button("hat_supporter")).owned);
        // The hat comes from the store purchase, not from coins, so all 5000 coins are still
        // there, and the owned hat is saved to GameProgress2.json.
        assertEquals(5000, GameProgress2.get().coins);
        assertTrue(com.badlogic.gdx.Gdx.files.local("GameProgress2.json").readString().contains("\"SUPPORTER\":true"));
    }

    @Test
    public void noAdsButtonBuysTheSupporterHat() {
        PurchaseSystem.markBought("supporters_hat");
        GameDriver game = GameDriver.start().tap(10, 10);
        // Owned products are cleared, so only the marked purchase can give the hat.
        GameProgress2.get().productPurchased.clear();
        GameProgress2.get().pirateFlag = true;
        game.tapIcon("icon_noads").advance(0.1f);
        assertTrue(GameProgress2.get().isPurchased(Hat.SUPPORTER));
        game.tapIcon("icon_play").tapIcon("icon_restart");
        assertTrue(game.screen() instanceof MainMenuScreen);
        // After the purchase, restarting from the play menu leads to a main menu that no longer
        // offers the no-ads button.
        assertNull(game.button("icon_noads"));
    }

    @Test
    public void aLevelShowsTheWornHatAndEachStepIsLogged() {
        GameDriver game = GameDriver.start().tap(10, 10);
        GameProgress2.get().productPurchased.put(Hat.BEANIE_GRAY, true);
        GameProgress2.get().currentProduct = Hat.BEANIE_GRAY;
        GameProgress.getProgress(Level.GRASS_1).locked = false;
        // Earlier events are cleared, so the list holds only what opening the level records.
        FlurryAgent.events.clear();
        game.openLevel(Level.GRASS_1).advance(2.2f);
        assertEquals(Hat.BEANIE_GRAY, game.screen(PlayScreen.class).level.player.hat);
        assertEquals("[SELECT_LEVEL{levelId=grass1.tmx}, LOADING_SCREEN{id=grass1.tmx, type=class "
                + "com.cydaro.meatball.screen.MapLoader}, START_LEVEL{levelId=grass1.tmx}]", FlurryAgent.events.toString());
    }

    @Test
    public void leaderboardButtonSignsInFirstWhenSignedOut() {
        RuntimeEnvironment.getApplication().getSharedPreferences("MainActivity", 0).edit()
                .putBoolean("GOOGLE_PLAY_OFFERED", true).commit();
        GameDriver game = ShopTest.worlds(0);
        GameProgress.getProgress(Level.GRASS_1).locked = false;
        game.tapIcon("worldmap_bg_grass").tapIcon("icon_leaderboard");
        ShadowActivity activity = Shadows.shadowOf(game.controller.get());
        // The first leaderboard tap only signs in and starts no activity.
        assertNull(activity.getNextStartedActivityForResult());
        assertTrue(game.controller.get().gameHelper.isSignedIn());
        game.tapIcon("icon_leaderboard");
        // The second tap starts the leaderboard activity with GRASS_1's platform id.
        assertEquals(Level.GRASS_1.levelRef.getPlatformId(),
                activity.getNextStartedActivityForResult().intent.getStringExtra(Games.EXTRA_LEADERBOARD_ID));
    }
}
