/*
 * Exercises the shop through its menus against a store stub that never reports a purchase. worlds
 * builds a known start: main menu passed, the given coins, no hats owned or worn, and play tapped.
 * shop opens the purse and closes its one-time dialog when it appears. Tests check spending and
 * wearing a hat, the events recorded in FlurryAgent.events, achievements, and rewarded videos that
 * pay only when UnityAds reports an ad ready. They also check that buying, no-ads and restore
 * leave the paid hat unowned. Ad readiness is static, so it is reset after each test.
 */
package com.cydaro.meatball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.games.Games;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.cydaro.meatball.common.AchievementId;
import com.cydaro.meatball.screen.LoadingScreen;
import com.cydaro.meatball.screen.MainMenuScreen;
import com.cydaro.meatball.screen.MenuScreen;
import com.cydaro.meatball.screen.UnlockPopup;
import com.flurry.android.FlurryAgent;
import com.unity3d.ads.android.UnityAds;

/** The shop, and the store that answers unpaid (no product is ever marked bought here). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h450dp")
public class ShopTest {

    @After
    public void noAdLeftReady() {
        // Ad readiness is a static flag, reset so a ready ad does not carry into the next test.
        UnityAds.setAdReady(false);
    }

    /** From the main menu to the world select, with the given coins, no hats and the comic seen. */
    static GameDriver worlds(long coins) {
        // The tap at 10, 10 gets past the first screen. The stores are set up before play is
        // tapped.
        GameDriver game = GameDriver.start().tap(10, 10);
        GameProgress2.get().pirateFlag = true;
        GameProgress2.get().coins = coins;
        GameProgress2.get().productPurchased.clear();
        GameProgress2.get().currentProduct = Hat.NONE;
        return game.tapIcon("icon_play");
    }

    /** The purse opens the shop; its one-time dialog is closed. */
    static GameDriver shop(GameDriver game) {
        game.tapIcon("icon_purse");
        // The dialog shows only on some openings, so OK is tapped only when it is up.
        if (game.screen() instanceof UnlockPopup) game.tapIcon("icon_ok");
        assertTrue(game.screen() instanceof MenuScreen);
        return game;
    }

    @Test
    public void coinsBuyAHatThatIsThenWornAndBackLeadsHome() {
        // The test starts with 30 coins.
        GameDriver game = worlds(30);
        Screen worlds = game.screen();
        shop(game);
        assertEquals("OPEN_SHOP{}", last());
        game.tapIcon("hat_cap_blue");
        // Tapping the blue cap does not buy it.
        assertFalse(GameProgress2.get().isPurchased(Hat.CAP_BLUE));
        game.tapIcon("hat_beanie_gray");
        // The gray beanie costs 10: 30 coins become 20. The purchase is saved, recorded as
        // BUY_ITEM with the coins held before it, and unlocks the A_SNAPPY_DRESSER achievement.
        assertEquals(20, GameProgress2.get().coins);
        assertTrue(GameProgress2.get().isPurchased(Hat.BEANIE_GRAY));
        String saved = Gdx.files.local("GameProgress2.json").readString();
        assertTrue(saved, saved.contains("\"coins\":20") && saved.contains("\"BEANIE_GRAY\":true"));
        assertEquals("BUY_ITEM{hat=BEANIE_GRAY, coinsOnPurchase=30}", last());
        assertTrue(Games.Achievements.unlocked.contains(AchievementId.A_SNAPPY_DRESSER.playServicesId));
        assertTrue(Gdx.files.local("Progress.json").readString().contains("A_SNAPPY_DRESSER"));
        // Buying does not put the hat on. Only the second tap makes it the worn product.
        assertEquals(Hat.NONE, GameProgress2.get().currentProduct);
        game.tapIcon("hat_beanie_gray");
        assertEquals(Hat.BEANIE_GRAY, GameProgress2.get().currentProduct);
        assertEquals("SELECT_HAT{hat=BEANIE_GRAY}", last());
        game.tapIcon("icon_purse");
        // The purse in the shop leads back to the same world select screen object, not to a new
        // one.
        assertSame(worlds, game.screen());
    }

    @Test
    public void rewardedVideosPayOnlyWhenAnAdWasShown() {
        UnityAds.setAdReady(false);
        GameDriver game = shop(worlds(0));
        // With no ad ready, the shop shows no story button.
        assertNull(game.button("icon_story"));
        game.tapIcon("icon_purse");
        UnityAds.setAdReady(true);
        // The shop is reopened with an ad ready, and two taps on the story button leave the purse
        // at 10 coins.
        shop(game).tapIcon("icon_story").tapIcon("icon_story");
        assertEquals(10, GameProgress2.get().coins);
        GameProgress.getProgress(Level.GRASS_2).locked = true;
        UnityAds.setAdReady(true);
        // A locked level opened while an ad is ready offers the story button. Tapping it unlocks
        // the level and goes on to loading.
        game.openLevel(Level.GRASS_2).tapIcon("icon_story");
        assertFalse(GameProgress.getProgress(Level.GRASS_2).locked);
        assertTrue(game.screen() instanceof LoadingScreen);
    }

    @Test
    public void storeAnswersUnpaidAndRestoreFindsNothing() {
        // Tapping the supporter hat opens no purchase: the store never answers paid, and the 5000
        // coins are not spent.
        GameDriver game = shop(worlds(5000)).tapIcon("hat_supporter").advance(0.5f);
        assertFalse(GameProgress2.get().isPurchased(Hat.SUPPORTER));
        assertEquals(5000, GameProgress2.get().coins);
        game.tapIcon("icon_purse").tapIcon("icon_restart");
        assertTrue(game.screen() instanceof MainMenuScreen);
        game.tapIcon("icon_noads").advance(0.5f);
        assertFalse(GameProgress2.get().isPurchased(Hat.SUPPORTER));
        game.tapIcon("icon_settings").advance(0.3f).tapIcon("icon_restore_purchases").advance(0.5f);
        // Restore shows its success text even though nothing was found, and the hat stays unowned.
        assertEquals("Purchases have been restored!", GameDriver.read(game.screen(), "text"));
        game.tapIcon("icon_ok");
        assertTrue(game.screen() instanceof MainMenuScreen);
        assertFalse(GameProgress2.get().isPurchased(Hat.SUPPORTER));
        game.tapIcon("icon_play");
        // After the restore dialog closes, the play button leaves the main menu again.
        assertFalse("the menu answers again after the restore", game.screen() instanceof MainMenuScreen);
    }

    private static String last() {
        // Returns the most recent recorded event as a string. With no events recorded, the index
        // is -1 and get throws.
        return FlurryAgent.events.get(FlurryAgent.events.size() - 1).toString();
    }
}
