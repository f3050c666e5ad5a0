/*
 * Drives the world select and level list screens the way a player would and checks the saved
 * progress behind them. The menu helper resets every world's first ten levels and clears the
 * one-time flags and analytics events, so each test starts from a known state. The other helpers
 * mark levels as played and tap entries of the level list by index. The tests cover world progress
 * bars and their enabled state, buying a world or level for ten coins, the comic, lock and score
 * display, leaderboards, the shop and pirate dialogs, and back navigation.
 */
package com.cydaro.meatball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.games.Games;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.cydaro.meatball.assets.Assets;
import com.cydaro.meatball.button.LevelButton;
import com.cydaro.meatball.hud.ProgressBar;
import com.cydaro.meatball.scene.Button;
import com.cydaro.meatball.scene.Sprite;
import com.cydaro.meatball.scene.Stage;
import com.cydaro.meatball.screen.ComicScreen;
import com.cydaro.meatball.screen.LevelSelectScreen;
import com.cydaro.meatball.screen.LoadingScreen;
import com.cydaro.meatball.screen.MainMenuScreen;
import com.cydaro.meatball.screen.MenuScreen;
import com.cydaro.meatball.screen.UnlockPopup;
import com.cydaro.meatball.screen.WorldSelectScreen;
import com.flurry.android.FlurryAgent;
import com.unity3d.ads.android.UnityAds;

/** World select, level list, unlocking, one-time dialogs, pirate edition. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h450dp")
public class LevelSelectJobsTest {

    /** At the main menu, the comic seen, no dialog shown, the first levels of the grass world unlocked, none played. */
    private static GameDriver menu(int grassUnlocked) {
        // The tap at (10, 10) takes the game from its start screen to the main menu, as the main
        // menu test asserts.
        GameDriver game = GameDriver.start().tap(10, 10);
        // A set pirateFlag makes Play skip the comic, and the cleared flags make the one-time
        // dialogs due again.
        GameProgress2.get().pirateFlag = true;
        GameProgress2.get().flags.clear();
        FlurryAgent.events.clear();
        for (World world : World.values()) {
            for (int i = 0; i < 10; i++) {
                LevelProgress p = GameProgress.getProgress(world.levels.get(i));
                // Only grass levels whose index is below grassUnlocked stay open; for example, 2
                // leaves Grass 1 and 2 unlocked.
                p.locked = world != World.GRASS || i >= grassUnlocked;
                p.visited = false;
                p.bestScore = 0;
                // The variant is set to each level's coinsRequired value.
                p.variant = world.levels.get(i).coinsRequired;
            }
        }
        return game;
    }

    private static GameDriver worlds(int grassUnlocked) {
        // The comic is marked as seen, so Play leads straight to the world select screen.
        GameDriver game = menu(grassUnlocked).tapIcon("icon_play");
        assertTrue(game.screen() instanceof WorldSelectScreen);
        return game;
    }

    private static void played(Level level, int best) {
        GameProgress.getProgress(level).visited = true;
        GameProgress.getProgress(level).bestScore = best;
    }

    private static Button levelButton(GameDriver game, int index) {
        // Level list buttons come in pairs: index 2i is the button of level i and 2i + 1 its
        // leaderboard button. Index 1 opens the Grass 1 board and index 2 is Grass 2.
        return ((Stage) MainMenuJobsTest.read(game.screen(), "levelStage")).buttons.get(index);
    }

    private static GameDriver tapLevelList(GameDriver game, int index) {
        Stage stage = MainMenuJobsTest.read(game.screen(), "levelStage");
        // The stage offset is passed because buttons laid out in the stage are placed relative to
        // it.
        return game.tapButton(game.screen(LevelSelectScreen.class).uiCamera, levelButton(game, index), stage.getX(), stage.getY());
    }

    @Test
    public void worldsShowProgressOpenLevelsAndGoBack() {
        GameDriver game = menu(2);
        played(Level.GRASS_1, 4);
        played(Level.GRASS_2, 3);
        game.tapIcon("icon_play");
        // Each world button's first child is its progress bar.
        ProgressBar grass = (ProgressBar) game.button("worldmap_bg_grass").children.get(0);
        ProgressBar winter = (ProgressBar) game.button("worldmap_bg_snow").children.get(0);
        assertTrue(grass.hasUnlockedLevel);
        // The numerator equals the 4 + 3 best scores set above.
        assertEquals(7f / 128, MainMenuJobsTest.<Float>read(grass, "targetFraction"), 1e-6f);
        assertFalse(winter.hasUnlockedLevel);
        // Winter has no unlocked level, so its button is disabled.
        assertFalse(game.button("worldmap_bg_snow").enabled);
        game.tapIcon("worldmap_bg_grass");
        assertTrue(game.screen() instanceof LevelSelectScreen);
        assertTrue(FlurryAgent.events.toString().contains("SELECT_WORLD{name=grass_hopper}"));
        // Key code 4 is Android's back key.
        game.key(4);
        assertTrue(game.screen() instanceof WorldSelectScreen);
        game.tapIcon("icon_restart");
        assertTrue(game.screen() instanceof MainMenuScreen);
    }

    @Test
    public void lockedWorldUnlocksForTenCoins() {
        GameDriver game = worlds(10);
        // 12 coins are enough for the ten-coin unlock and leave 2, which must also be written to
        // the saved file.
        GameProgress2.get().coins = 12;
        game.tapIcon("worldmap_bg_snow");
        assertTrue(game.screen() instanceof UnlockPopup);
        game.tapIcon("icon_lock");
        assertTrue(game.screen() instanceof WorldSelectScreen);
        assertEquals(2, GameProgress2.get().coins);
        assertTrue(Gdx.files.local("GameProgress2.json").readString().contains("\"coins\":2"));
        assertFalse(GameProgress.getProgress(Level.WINTER_1).locked);
        game.tapIcon("worldmap_bg_snow");
        assertTrue(game.screen() instanceof LevelSelectScreen);
    }

    @Test
    public void storyButtonPlaysComic() {
        GameDriver game = worlds(1).tapIcon("icon_story");
        // Panel 0 reaches y -3.5 within 1 s while panel 14 is still at 20. After 45 s in all,
        // panel 14 has also reached -3.5, and the comic screen is still showing.
        Sprite first = MainMenuJobsTest.<Array<Sprite>>read(game.screen(), "panels").get(0);
        Sprite last = MainMenuJobsTest.<Array<Sprite>>read(game.screen(), "panels").get(14);
        game.advance(1);
        assertEquals(-3.5f, first.getY(), 0.1f);
        assertEquals(20f, last.getY(), 0.01f);
        game.advance(44);
        assertEquals(-3.5f, last.getY(), 0.01f);
        assertTrue(game.screen() instanceof ComicScreen);
    }

    @Test
    public void levelListShowsLocksScoresAndRibbon() {
        GameDriver game = menu(3);
        played(Level.GRASS_1, 4);
        played(Level.GRASS_2, 3);
        game.tapIcon("icon_play").tapIcon("worldmap_bg_grass");
        List<TextureRegion> drawn = new ArrayList<>();
        // Every region drawn through this overload is collected, so the test can see whether the
        // ribbon was drawn.
        SpriteBatch batch = new SpriteBatch() {
            @Override
            public void draw(TextureRegion r, float x, float y, float ox, float oy, float w, float h, float sx, float sy, float rot) {
                drawn.add(r);
            }
        };
        // Grass 1 is full at 4 / 4 and gets the ribbon; Grass 2, at 3 / 6, does not. The
        // leaderboard button of each played level is visible.
        String[] texts = {"4 / 4", "3 / 6"};
        for (int i = 0; i < 2; i++) {
            LevelButton button = (LevelButton) levelButton(game, 2 * i);
            assertEquals(texts[i], MainMenuJobsTest.read(button, "progressText"));
            drawn.clear();
            button.drawButton(0, batch, 0, 0, 1, 1);
            assertEquals(i == 0, drawn.contains(Assets.findRegion("ribbon0000")));
            assertTrue(levelButton(game, 2 * i + 1).visible);
        }
        // With three grass levels open, Grass 4 (index 6) is locked but still tappable and shows
        // the lock icon. Its leaderboard button is hidden and Grass 5 (index 8) is disabled.
        LevelButton locked = (LevelButton) levelButton(game, 6);
        assertTrue(locked.locked && locked.enabled);
        assertSame(Assets.findRegion("icon_lock"), locked.icon);
        assertFalse(levelButton(game, 7).visible);
        assertFalse(levelButton(game, 8).enabled);
    }

    @Test
    public void unlockedLevelLoads() {
        GameDriver game = worlds(1).tapIcon("worldmap_bg_grass");
        tapLevelList(game, 0);
        assertTrue(game.screen() instanceof LoadingScreen);
        // Analytics records the level's map file name.
        assertTrue(FlurryAgent.events.toString().contains("SELECT_LEVEL{levelId=grass1.tmx}"));
    }

    @Test
    public void leaderboardButtonOpensLevelBoard() {
        GameDriver game = worlds(1).tapIcon("worldmap_bg_grass");
        tapLevelList(game, 1);
        ShadowActivity.IntentForResult shown = Shadows.shadowOf(game.controller.get()).getNextStartedActivityForResult();
        assertEquals(Games.SHOW_LEADERBOARD, shown.intent.getAction());
        assertEquals(Level.GRASS_1.levelRef.getPlatformId(),
                shown.intent.getStringExtra(Games.EXTRA_LEADERBOARD_ID));
        // The leaderboard opens through an activity for result with request code 1.
        assertEquals(1, shown.requestCode);
    }

    @Test
    public void lockedLevelUnlocksForTenCoins() {
        GameDriver game = worlds(1).tapIcon("worldmap_bg_grass");
        GameProgress2.get().coins = 5;
        // An ad is reported as ready only while the locked Grass 2 is tapped.
        UnityAds.setAdReady(true);
        tapLevelList(game, 2);
        UnityAds.setAdReady(false);
        // With only 5 coins, the lock icon and then the story icon still leave an unlock popup
        // showing; restart goes back to the list.
        game.tapIcon("icon_lock").tapIcon("icon_story");
        assertTrue(game.screen() instanceof UnlockPopup);
        game.tapIcon("icon_restart");
        assertTrue(game.screen() instanceof LevelSelectScreen);
        GameProgress2.get().coins = 15;
        // With 15 coins, the lock pays 10 and loads the level at once, leaving 5, which is saved.
        tapLevelList(game, 2).tapIcon("icon_lock");
        assertTrue(game.screen() instanceof LoadingScreen);
        assertEquals(5, GameProgress2.get().coins);
        assertTrue(Gdx.files.local("GameProgress2.json").readString().contains("\"coins\":5"));
        assertFalse(GameProgress.getProgress(Level.GRASS_2).locked);
    }

    @Test
    public void firstLevelOfALaterWorldUnlocksForTenCoins() {
        GameDriver game = menu(10);
        GameProgress2.get().coins = 15;
        // The winter list is opened directly, and a tenth of a second is allowed for it to be
        // built before the tap.
        MeatballGame.getInstance().setScreen(new LevelSelectScreen(World.WINTER));
        tapLevelList(game.advance(0.1f), 0);
        assertTrue(game.screen() instanceof UnlockPopup);
        game.tapIcon("icon_lock");
        assertTrue(game.screen() instanceof LoadingScreen);
        assertFalse(GameProgress.getProgress(Level.WINTER_1).locked);
    }

    @Test
    public void shopDialogShowsOnceAndOnHelp() {
        GameDriver game = worlds(1).tapIcon("icon_purse");
        assertTrue(game.screen() instanceof UnlockPopup);
        // Opening the shop sets its flag; afterwards only the help button brings the dialog back.
        assertEquals(Boolean.TRUE, GameProgress2.get().flags.get("inventory-dialog"));
        game.tapIcon("icon_ok").advance(0.5f);
        assertTrue(game.screen() instanceof MenuScreen);
        game.tapIcon("icon_help");
        assertTrue(game.screen() instanceof UnlockPopup);
        game.tapIcon("icon_ok");
        assertTrue(game.screen() instanceof MenuScreen);
    }

    @Test
    public void pirateEditionShowsPirateDialogOnce() {
        // Changing the application's package name switches the game to pirate mode.
        RuntimeEnvironment.getApplication().getApplicationInfo().packageName = "com.cydaro.yarr";
        GameDriver game = worlds(1).tapIcon("worldmap_bg_grass");
        assertTrue(MeatballGame.getInstance().isPirateMode());
        assertTrue(MainMenuJobsTest.read(game.screen(), "text").toString().startsWith("Yarr matey!"));
        // The dialog's flag is saved as soon as it shows, so going back and reopening the grass
        // list leads straight to the list.
        assertTrue(Gdx.files.local("GameProgress2.json").readString().contains("\"pirate-dialog\":true"));
        game.tapIcon("icon_ok");
        assertTrue(game.screen() instanceof LevelSelectScreen);
        game.key(4).tapIcon("worldmap_bg_grass");
        assertTrue(game.screen() instanceof LevelSelectScreen);
    }
}
