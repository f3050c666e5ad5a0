/*
 * Drives grass levels through GameDriver and checks what follows a death: an instant restart
 * without a flag, or the continue screen with its heart, restart button and countdown, and the ad
 * on every third continue unless the supporter hat is owned. It also covers the pause menu and
 * saving on app pause. Static flags and ad readiness outlive each test, so every test sets what it
 * needs.
 */
package com.cydaro.meatball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.cydaro.meatball.balls.PlayerBall;
import com.cydaro.meatball.screen.ContinueScreen;
import com.cydaro.meatball.screen.LevelSelectScreen;
import com.cydaro.meatball.screen.PlayScreen;
import com.cydaro.meatball.screen.UnlockPopup;
import com.flurry.android.FlurryAgent;
import com.unity3d.ads.android.UnityAds;

/** Death, the continue screen, pausing. */
@RunWith(RobolectricTestRunner.class)
public class DeathPauseTest {

    @After
    public void noAdLeftReady() {
        // Ad readiness outlives the test, so a ready ad left behind would change a later test.
        UnityAds.setAdReady(false);
    }

    /** Lets frames pass in real time too (a death waits a real second on its own thread) until the screen changes. */
    static void realWait(GameDriver game, float seconds) throws InterruptedException {
        Screen screen = game.screen();
        // Each pass sleeps 16 ms and advances 0.016 s, so 3 seconds allow about 188 frames; it
        // stops early once the screen changes.
        for (float t = 0; t < seconds && game.screen() == screen; t += 0.016f) {
            Thread.sleep(16);
            game.advance(0.016f);
        }
    }

    /** From the flag of grass 2 (or its start) the ball runs into the next hedgehog and dies. */
    static void runIntoHedgehog(GameDriver game, PlayScreen play) throws InterruptedException {
        PlayerBall ball = play.level.player;
        // Below x 34 the ball starts from the level start, and a ball that does not jump dies just
        // past x 20, so the tap past 21.3 is what lets it reach the flag near 34.
        if (ball.checkpoint.x < 34f) {
            game.until(() -> ball.getX() > 21.3f, 10);
            game.tapButton(play.uiCamera, play.hud.jumpButton, 0, 0);
        }
        // Waits for the death, then for real time, so the death thread can bring up the next
        // screen.
        assertTrue(game.until(() -> ball.isInactive(), 10));
        realWait(game, 3f);
    }

    static long events(String name) {
        // Counts every recorded analytics event with that name; tests compare before and after,
        // since earlier events stay recorded.
        return FlurryAgent.events.stream().filter(e -> e.name.equals(name)).count();
    }

    @Test
    public void withoutAFlagDeathRestartsTheRunAtTheStart() throws InterruptedException {
        GameDriver game = GameDriver.start().advance(3.5f);
        PlayScreen play = PlayTest.play(game, Level.GRASS_2);
        PlayerBall ball = play.level.player;
        long restarts = events("RESTART");
        // With no flag passed, the death itself restarts the run: one more RESTART event, and
        // score and time reset.
        assertTrue(game.until(() -> ball.isInactive() && ball.getX() > 20f, 10));
        assertEquals(restarts + 1, events("RESTART"));
        assertEquals(0, ball.score);
        assertEquals(0f, ball.levelTime, 0f);
        assertTrue(game.until(() -> ball.getX() < 3.1f, 2));
        // Still the same play screen after real time, so no continue screen came.
        realWait(game, 1.2f);
        assertSame(play, game.screen());
        assertTrue("runs again", ball.getX() > 4f && !ball.isInactive());
    }

    @Test
    public void theHeartContinuesFromTheFlagForOneCoin() throws InterruptedException {
        GameDriver game = GameDriver.start().advance(3.5f);
        // Without this flag, the first death shows the unlock popup before the continue screen.
        GameProgress2.get().flags.remove("continue-dialog");
        PlayScreen play = PlayTest.play(game, Level.GRASS_2);
        PlayerBall ball = play.level.player;
        runIntoHedgehog(game, play);
        assertTrue(game.screen() instanceof UnlockPopup);
        game.tapIcon("icon_ok");
        assertTrue(game.screen() instanceof ContinueScreen);
        assertTrue(play.gamePaused);
        // Three at death; the heart below takes one, leaving two.
        assertEquals(3, ball.score);
        float x = ball.getX();
        game.advance(1f);
        assertEquals("frozen behind the countdown", x, ball.getX(), 0f);
        long continues = events("CONTINUE");
        game.tapIcon("icon_heart");
        assertSame(play, game.screen());
        assertEquals(2, ball.score);
        assertEquals(continues + 1, events("CONTINUE"));
        // The continue plays a cutscene that puts the ball back on the flag at x 34 within a
        // second.
        assertTrue(ball.cutscene);
        game.advance(1f);
        assertEquals(34f, ball.getX(), 0.01f);
        assertTrue(game.until(() -> !ball.cutscene, 2));
        assertTrue(PlayTest.texts(play).toString(), PlayTest.texts(play).contains("GO! GO!"));
        game.advance(0.5f);
        assertTrue(ball.getX() > 35f);
    }

    @Test
    public void theRestartButtonOrTheEndOfTheCountdownRestartsTheLevel() throws InterruptedException {
        GameDriver game = GameDriver.start().advance(3.5f);
        // With the flag set, deaths go straight to the continue screen.
        GameProgress2.get().flags.put("continue-dialog", true);
        PlayScreen play = PlayTest.play(game, Level.GRASS_2);
        PlayerBall ball = play.level.player;
        runIntoHedgehog(game, play);
        assertTrue(game.screen() instanceof ContinueScreen);
        game.tapIcon("icon_restart");
        assertSame(play, game.screen());
        assertEquals(0, ball.score);
        // Restart moves the checkpoint back to the start at x 3.
        assertEquals(3f, ball.checkpoint.x, 0f);
        assertTrue(game.until(() -> ball.getX() < 3.1f, 2));
        runIntoHedgehog(game, play);
        assertTrue(game.screen() instanceof ContinueScreen);
        // The countdown is still running after 3.5 seconds and over by 4.1, and it then restarts
        // the level as the button does.
        game.advance(3.5f);
        assertTrue(game.screen() instanceof ContinueScreen);
        game.advance(0.6f);
        assertSame(play, game.screen());
        assertEquals(0, ball.score);
        assertEquals(3f, ball.checkpoint.x, 0f);
    }

    @Test
    public void everyThirdContinueShowsTheAdButNotForSupporters() throws InterruptedException {
        GameDriver game = GameDriver.start().advance(3.5f);
        GameProgress2.get().flags.put("continue-dialog", true);
        GameProgress2.get().productPurchased.remove(Hat.SUPPORTER);
        // storyMode is static and keeps its value between tests, so it is set to false here.
        ContinueScreen.storyMode = false;
        UnityAds.setAdReady(true);
        PlayScreen play = PlayTest.play(game, Level.GRASS_2);
        for (int i = 0; i < 2; i++) {
            runIntoHedgehog(game, play);
            game.tapIcon("icon_heart");
            assertTrue("no ad yet", UnityAds.canShow());
        }
        runIntoHedgehog(game, play);
        // The third death turns storyMode on; the heart then shows the ad and turns it off again.
        assertTrue(ContinueScreen.storyMode);
        game.tapIcon("icon_heart").advance(0.1f);
        assertFalse("the ad was shown", UnityAds.canShow());
        assertFalse(ContinueScreen.storyMode);
        assertSame(play, game.screen());

        GameProgress2.get().productPurchased.put(Hat.SUPPORTER, true);
        UnityAds.setAdReady(true);
        // Tears down the first app and starts a new one with the supporter hat owned.
        game.controller.pause().stop().destroy();
        game = GameDriver.start().advance(3.5f);
        play = PlayTest.play(game, Level.GRASS_2);
        for (int i = 0; i < 3; i++) {
            runIntoHedgehog(game, play);
            game.tapIcon("icon_heart");
        }
        // After three continues the ad is still ready, so the supporter run got no ad.
        assertTrue("no ad for the supporter", UnityAds.canShow());
        assertFalse(ContinueScreen.storyMode);
        GameProgress2.get().productPurchased.remove(Hat.SUPPORTER);
    }

    @Test
    public void pauseMenuResumesRestartsAndLeaves() {
        GameDriver game = GameDriver.start().advance(3.5f);
        PlayScreen play = PlayTest.play(game, Level.GRASS_1);
        PlayerBall ball = play.level.player;
        game.advance(3f);
        // Bottom button 0 pauses; the top bar then offers restart (0), resume (1) and leave (2).
        game.tapButton(play.uiCamera, play.hud.bottomButtons.buttons.get(0), 0, 0);
        assertTrue(play.gamePaused);
        assertTrue(play.hud.topButtons.active);
        float x = ball.getX();
        game.advance(1f);
        assertEquals(x, ball.getX(), 0f);
        // Top-bar buttons are tapped with the bar's x as the x offset.
        game.tapButton(play.uiCamera, play.hud.topButtons.buttons.get(1), play.hud.topButtons.getX(), 0);
        assertFalse(play.gamePaused);
        game.advance(0.5f);
        assertTrue(ball.getX() > x);
        // Key code 4 is libGDX's BACK key; it pauses the game as the button does.
        game.key(4).advance(0.3f);
        assertTrue(play.gamePaused);
        game.tapButton(play.uiCamera, play.hud.topButtons.buttons.get(0), play.hud.topButtons.getX(), 0);
        assertFalse(play.gamePaused);
        assertTrue(game.until(() -> ball.getX() < 3.1f, 2));
        assertEquals(0f, ball.levelTime, 0f);
        game.key(67).advance(0.3f);
        assertTrue(play.gamePaused);
        game.tapButton(play.uiCamera, play.hud.topButtons.buttons.get(2), play.hud.topButtons.getX(), 0);
        assertTrue(game.screen() instanceof LevelSelectScreen);
        assertFalse(play.level.music.isPlaying());
    }

    @Test
    public void pausingTheAppSavesTheStores() {
        GameDriver game = GameDriver.start().advance(3.5f);
        PlayScreen play = PlayTest.play(game, Level.GRASS_1);
        // Key 19 (libGDX's UP) is pressed after two seconds; bestDistance is read afterwards and
        // must be saved unchanged.
        game.advance(2f).key(19);
        long jumps = PlayerStats.get().bestDistance;
        GameProgress2.get().coins = 1234;
        // Deleting the two files first proves that the pause itself writes them again.
        Gdx.files.local("PlayerStats.json").delete();
        Gdx.files.local("Progress.json").delete();
        game.controller.pause();
        assertTrue(Gdx.files.local("PlayerStats.json").readString().contains("\"bestDistance\":" + jumps));
        assertTrue(Gdx.files.local("Progress.json").exists());
        assertTrue(Gdx.files.local("GameProgress2.json").readString().contains("\"coins\":1234"));
        game.controller.resume();
        assertTrue("comes back paused", play.gamePaused);
    }
}
