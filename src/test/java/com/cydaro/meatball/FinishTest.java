/*
 * Plays the first grass level through the game driver, checks what finishing it changes and then
 * checks the progress rules directly. A finish is checked for its medal, fanfare, record texts,
 * leaderboard submission, saved progress, unlocking of the next level, coin payout, fireworks and
 * the hand-over to the result screen. Another test checks retry and level-list buttons and that a
 * one-time dialog appears only on the first finish. The last two tests set scores by hand and call
 * getMedal, recordResult and getNextLevel without playing.
 */
package com.cydaro.meatball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import com.google.android.gms.games.Games;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.cydaro.meatball.assets.Assets;
import com.cydaro.meatball.background.MedalTier;
import com.cydaro.meatball.balls.PlayerBall;
import com.cydaro.meatball.screen.LevelSelectScreen;
import com.cydaro.meatball.screen.LoadingScreen;
import com.cydaro.meatball.screen.PlayScreen;
import com.cydaro.meatball.screen.ResultScreen;
import com.cydaro.meatball.screen.UnlockPopup;

/** The goal ends the level, records the result and opens the result screen. */
@RunWith(RobolectricTestRunner.class)
public class FinishTest {

    /**
     * Leaderboard id under which the first test expects the Grass 1 time; it is the key looked up
     * in the recorded scores map.
     */
    static final String BOARD_1_1 = "CgkIscyi9cwSEAIQAQ";

    /** Times a sound has been played since the last call (the stand-in numbers each play). */
    static long plays(String sound, long since) {
        // The probe itself is one play, so -1 discounts it. With since = -1 the result is the
        // probe's own number, used as a baseline. A later call given that baseline returns how
        // many plays came in between: with baseline b, k plays and a new probe numbered b + k + 1,
        // the result is k.
        return Assets.get(sound, Sound.class).play(0f) - since - 1;
    }

    static PlayScreen runGrass1(GameDriver game) {
        // Frames run for up to 15 seconds until the level reports finished; a false result fails
        // the test.
        PlayScreen play = PlayTest.play(game, Level.GRASS_1);
        assertTrue(game.until(() -> play.level.finished, 15));
        return play;
    }

    @Test
    public void theGoalEndsGrass1WithMedalFireworksRecordAndTheResultScreen() {
        // Zero bests make any run a record, the locked Grass 2 shows whether it unlocks, cleared
        // scores show what is submitted, and the coin and fireworks counts are baselines.
        GameDriver game = GameDriver.start().advance(3.5f);
        LevelProgress progress = GameProgress.getProgress(Level.GRASS_1);
        progress.bestTime = 0;
        progress.bestScore = 0;
        GameProgress.getProgress(Level.GRASS_2).locked = true;
        Games.Leaderboards.scores.clear();
        long wallet = GameProgress2.get().coins;
        long fireworks = plays("data/sounds/fireworks.mp3", -1);

        PlayScreen play = runGrass1(game);
        PlayerBall ball = play.level.player;
        // Grass 1 has four coins, and all four are taken, which gives gold.
        assertEquals(4, ball.score);
        assertSame(MedalTier.GOLD, play.level.getMedal());
        assertTrue(Assets.get("data/sounds/fanfareperfect.mp3", Music.class).isPlaying());
        assertFalse(play.level.music.isPlaying());
        assertTrue(PlayTest.texts(play).containsAll(Arrays.asList("New record time!", "New coin record!")));
        List<Long> sent = Games.Leaderboards.scores.get(BOARD_1_1);
        // The time is sent in whole milliseconds, truncated by the cast: 12.3456 s becomes 12345.
        assertEquals(Arrays.asList((long) (ball.levelTime * 1000f)), sent);
        assertEquals(4, progress.bestScore);
        assertEquals(ball.levelTime, progress.bestTime, 0f);
        assertTrue(Gdx.files.local("meatballgame.progress").readString().contains("\"bestScore\":4"));
        assertFalse(GameProgress.getProgress(Level.GRASS_2).locked);
        // The wallet grows by the coins taken in this run.
        assertEquals(wallet + 4, GameProgress2.get().coins);

        // For 1.9 s after the finish the play screen stays and the fireworks sound plays 20 times;
        // the result screen must follow within a further 0.2 s.
        game.advance(1.9f);
        assertTrue(game.screen() instanceof PlayScreen);
        assertEquals(20, plays("data/sounds/fireworks.mp3", fireworks));
        assertTrue(game.until(() -> game.screen() instanceof ResultScreen, 0.2f));
        ResultScreen result = game.screen(ResultScreen.class);
        // The coin counter starts at zero and has counted up to the full 4 / 4 after 0.6 s.
        assertEquals("0 / 4", result.coinsText);
        game.advance(0.6f);
        assertEquals("4 / 4", result.coinsText);
        assertSame(Assets.findRegion("level_finished_meatball_happy"), result.coinIcon.region);
        assertSame(Level.GRASS_2, result.nextLevel);
        // Play goes to Grass 2 through the loading screen, which is replaced after 2.2 s.
        game.tapIcon("icon_play");
        assertTrue(game.screen() instanceof LoadingScreen);
        game.advance(2.2f);
        assertSame(Level.GRASS_2, game.screen(PlayScreen.class).level.levelInfo);
    }

    @Test
    public void retryAndLevelsButtonsWorkAndTheAllLevelsDialogShowsOnce() {
        GameDriver game = GameDriver.start().advance(3.5f);
        // Every level except Grass 1 is marked visited and the flag is cleared, so finishing Grass
        // 1 is expected to raise the one-time dialog.
        for (Level level : Level.values()) GameProgress.getProgress(level).visited = level != Level.GRASS_1;
        GameProgress2.get().flags.remove("all-levels-passed");
        // A 5 s best is not beaten by this run, so no record text appears, nothing is submitted
        // and the best stays 5.
        GameProgress.getProgress(Level.GRASS_1).bestTime = 5f;
        Games.Leaderboards.scores.clear();

        PlayScreen play = runGrass1(game);
        assertFalse("not beaten", PlayTest.texts(play).contains("New record time!"));
        assertTrue(Games.Leaderboards.scores.isEmpty());
        assertEquals(5f, GameProgress.getProgress(Level.GRASS_1).bestTime, 0f);
        game.advance(2.2f);
        assertTrue(game.screen() instanceof UnlockPopup);
        game.tapIcon("icon_ok");
        assertTrue(game.screen() instanceof ResultScreen);
        game.advance(0.5f);
        // Restart reuses the same play screen, unpaused, with the score back at 0.
        game.tapIcon("icon_restart");
        assertSame(play, game.screen());
        assertFalse(play.gamePaused);
        assertEquals(0, play.level.player.score);
        assertTrue(game.until(() -> play.level.finished, 15));
        // The flag is now set, so the second finish leads straight to the result screen.
        game.advance(2.2f);
        assertTrue("the dialog shows once", game.screen() instanceof ResultScreen);
        game.tapIcon("icon_levels");
        assertTrue(game.screen() instanceof LevelSelectScreen);
    }

    @Test
    public void medalsFollowTheCoinsTaken() {
        GameDriver game = GameDriver.start().advance(3.5f);
        PlayScreen play = PlayTest.play(game, Level.GRASS_3);
        // Grass 3 has 15 coins. Taking 15 gives gold, taking 5 (10 missed) still gives silver, and
        // taking 4 (11 missed) gives bronze.
        assertEquals(15, play.level.coinCount);
        play.level.player.score = 15;
        assertSame(MedalTier.GOLD, play.level.getMedal());
        play.level.player.score = 5;
        assertSame("10 missed of 15 is silver", MedalTier.SILVER, play.level.getMedal());
        play.level.player.score = 4;
        assertSame(MedalTier.BRONZE, play.level.getMedal());
    }

    @Test
    public void resultsKeepTheBestAndUnlockTheNextLevelAcrossWorlds() {
        GameDriver game = GameDriver.start().advance(3.5f);
        PlayerBall ball = new PlayerBall(0, 0);
        LevelProgress progress = GameProgress.getProgress(Level.GRASS_10);
        progress.bestScore = 0;
        progress.bestTime = 0;
        // The variant is the coin count passed to recordResult; while they match, a new result is
        // compared with the stored bests.
        progress.variant = 17;
        GameProgress.getProgress(Level.WINTER_1).locked = true;
        long wallet = GameProgress2.get().coins;
        ball.score = 5;
        ball.levelTime = 50f;
        // The first result, 5 coins in 50 s, is a record. The second, 3 coins in 60 s, returns
        // false and leaves the bests alone.
        assertTrue(GameProgress.recordResult(Level.GRASS_10, ball, 17));
        ball.score = 3;
        ball.levelTime = 60f;
        assertFalse(GameProgress.recordResult(Level.GRASS_10, ball, 17));
        assertEquals(5, progress.bestScore);
        assertEquals(50f, progress.bestTime, 0f);
        // Coins are paid for each result, even one that is not a record: 5 + 3 = 8.
        assertEquals(wallet + 8, GameProgress2.get().coins);
        // Finishing the last grass level unlocks the first winter level, across worlds.
        assertFalse(GameProgress.getProgress(Level.WINTER_1).locked);
        ball.levelTime = 40f;
        // A count of 18 differs from the stored variant 17, so the new result replaces the bests
        // even though 3 is fewer than 5.
        assertTrue("a changed coin count replaces the best", GameProgress.recordResult(Level.GRASS_10, ball, 18));
        assertEquals(3, progress.bestScore);
        assertEquals(40f, progress.bestTime, 0f);

        GameProgress.getProgress(Level.DESERT_1).locked = true;
        // The winter hardball level, with a count of 19, unlocks the first desert level.
        GameProgress.recordResult(Level.WINTER_HARDBALL, ball, 19);
        assertFalse(GameProgress.getProgress(Level.DESERT_1).locked);
        assertSame(Level.WINTER_1, GameProgress.getNextLevel(Level.GRASS_10));
        // Desert 10 has no next level.
        assertNull(GameProgress.getNextLevel(Level.DESERT_10));
    }
}
