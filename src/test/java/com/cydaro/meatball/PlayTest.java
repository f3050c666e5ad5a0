/*
 * Drives the whole game through GameDriver under Robolectric. The tests load levels from their
 * maps, play them by feeding time, taps and key events, and check what the ball, the HUD and the
 * level objects do. The static helpers turn the play screen's state into plain values. play
 * unlocks every level and waits out loading. texts reads the floating HUD words, child finds the
 * first object of a class, and kinds counts objects by class into one sorted string. Stores such
 * as GameProgress, GameProgress2 and PlayerStats are reached through static getters, so a test
 * that changes a shared value sets it back.
 */
package com.cydaro.meatball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import android.view.KeyEvent;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.cydaro.meatball.assets.Assets;
import com.cydaro.meatball.balls.BallType;
import com.cydaro.meatball.balls.GreenBall;
import com.cydaro.meatball.balls.PlayerBall;
import com.cydaro.meatball.creature.Chef;
import com.cydaro.meatball.creature.CreatureState;
import com.cydaro.meatball.creature.Scorpion;
import com.cydaro.meatball.entities.BreakableBlocker;
import com.cydaro.meatball.entities.SolidBlock;
import com.cydaro.meatball.entities.Spike;
import com.cydaro.meatball.hud.FloatingText;
import com.cydaro.meatball.screen.LoadingScreen;
import com.cydaro.meatball.screen.MapLoader;
import com.cydaro.meatball.screen.PlayScreen;

/** Loading a level, playing it, ball forms, debug keys. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {

    /** Opens the level from its world's level list (every level unlocked) and waits out the loading screen. */
    static PlayScreen play(GameDriver game, Level level) {
        // Unlocking every level first means openLevel goes straight to loading. The 2.2 s advance
        // is the window the loading test measures: the loading screen is still up after 1.8 s and
        // gone after 2.2 s.
        for (Level l : Level.values()) GameProgress.getProgress(l).locked = false;
        game.openLevel(level).advance(2.2f);
        return game.screen(PlayScreen.class);
    }

    /**
     * Copies the HUD's current floating texts into strings, in the HUD's order, so tests can check
     * membership or count repeats.
     */
    static List<String> texts(PlayScreen play) {
        List<String> texts = new ArrayList<>();
        for (FloatingText text : play.hud.floatingTexts.texts) texts.add(text.text.toString());
        return texts;
    }

    /**
     * Searches the level's children first, then its blockers, and returns the first instance of
     * the class. It returns null when neither list holds one, and the callers use the result at
     * once.
     */
    static <T> T child(PlayScreen play, Class<T> type) {
        for (com.cydaro.scene.Actor a : play.level.children) if (type.isInstance(a)) return type.cast(a);
        for (Object b : play.level.blockers) if (type.isInstance(b)) return type.cast(b);
        return null;
    }

    /** How many objects of each class the level holds, e.g. {Collectible=4, KillZone=1}. */
    static String kinds(PlayScreen play) {
        // A TreeMap keeps the keys sorted by simple class name, so the printed map is the same on
        // every run and can be compared as a string. Hints are counted too, which is why
        // TutorialHint shows up.
        java.util.Map<String, Integer> kinds = new java.util.TreeMap<>();
        for (com.cydaro.scene.Actor a : play.level.children) kinds.merge(a.getClass().getSimpleName(), 1, Integer::sum);
        for (Object b : play.level.blockers) kinds.merge(b.getClass().getSimpleName(), 1, Integer::sum);
        for (Object h : play.level.hints) kinds.merge(h.getClass().getSimpleName(), 1, Integer::sum);
        return kinds.toString();
    }

    /**
     * Sends one raw key event with an explicit action to the game's view. This lets a test press a
     * key, keep it held across frames and release it later, unlike the game.key calls used where
     * one press is enough.
     */
    static void key(GameDriver game, int action, int code) {
        game.view().dispatchKeyEvent(new KeyEvent(action, code));
    }

    @Test
    public void loadingScreenNamesTheMapThenThePlayScreenRunsIt() {
        // Every test that opens a level first advances 3.5 s on a fresh driver before touching the
        // game.
        GameDriver game = GameDriver.start().advance(3.5f);
        for (Level l : Level.values()) GameProgress.getProgress(l).locked = false;
        // openLevel is called directly rather than through play, so the loading screen can be
        // inspected before it finishes.
        game.openLevel(Level.DESERT_10);
        assertTrue(game.screen() instanceof LoadingScreen);
        // The static MapLoader.levelName already holds the map's title while the loading screen is
        // showing.
        assertEquals("The Labyrinth", MapLoader.levelName);
        game.advance(1.8f);
        assertTrue(game.screen() instanceof LoadingScreen);
        // In all, 1.8 + 0.4 = 2.2 s, the same total the play helper waits.
        game.advance(0.4f);
        PlayScreen play = game.screen(PlayScreen.class);
        // The play screen is the game's one PlayScreen. Later tests rely on this when they keep
        // using an old reference after loading another level.
        assertSame(MeatballGame.getInstance().playScreen, play);
        assertSame(Level.DESERT_10, play.level.levelInfo);
        // coinCount equals the 26 Collectibles counted just below.
        assertEquals(26, play.level.coinCount);
        assertEquals("{BreakableBlocker=1, Chef=1, Collectible=26, Flag=1, KillZone=1, MessageTrigger=1, Scorpion=1,"
                + " SolidBlock=1, Spike=1}", kinds(play));
        Rectangle sand = child(play, SolidBlock.class).bounds;
        // The first argument is only the failure message. The quicksand block sits at x 36, y 2
        // and is 2 units wide and 1 high.
        assertEquals("quicksand", "36.0 2.0 2.0 1.0", sand.x + " " + sand.y + " " + sand.width + " " + sand.height);
        assertSame(Assets.get("data/sounds/iamscared.mp3", Music.class), play.level.music);
        assertTrue(play.level.music.isPlaying());
        // The ball starts at x 3, the same x the tile test later finds in the checkpoint.
        assertEquals(3f, play.level.player.getX(), 0f);
        int[][] grid = play.level.grid; // 126 columns, row 0 the top one
        // The grid is indexed [column][row], so length is the 126 columns. In column 0, row 11
        // holds 1, a solid tile as the tile test uses the value, and row 9 holds 0.
        assertEquals("126 1 0", grid.length + " " + grid[0][11] + " " + grid[0][9]);
    }

    @Test
    public void everyObjectKindTheLoaderKnowsIsBuiltFromTheMaps() {
        GameDriver game = GameDriver.start().advance(3.5f);
        // Each pair is a Level constant name and the kinds string its map must yield. One driver
        // plays all eight maps in turn.
        String[][] maps = {
            {"GRASS_2", "{Collectible=6, Flag=1, Hedgehog=2, KillZone=1, TutorialHint=1}"},
            {"GRASS_3", "{BirdCreature=1, CameraTrigger=2, Collectible=15, Hedgehog=1, KillZone=1}"},
            {"GRASS_5", "{BeeCreature=1, Collectible=16, KillZone=1, Spike=1, TutorialHint=1}"},
            {"GRASS_7", "{Collectible=14, Fox=2, KillZone=1, Teleporter=2}"},
            {"GRASS_10", "{BreakableBlocker=1, Collectible=17, Flag=1, FoxCreature=1, KillZone=1, MessageTrigger=1}"},
            {"EVERY_BOUNCE", "{Blower=2, Collectible=12, KillZone=1, MessageTrigger=1, Penguin=1}"},
            {"WINTER_HARDBALL", "{BreakableBlocker=1, Collectible=19, Flag=1, Gull=1, KillZone=1, Penguin=1, Walrus=1}"},
            {"DESERT_2", "{Collectible=14, Flag=1, KillZone=1, LightSource=1, Scorpion=2}"}};
        // The level name doubles as the failure message, so a mismatch names the map.
        for (String[] map : maps) assertEquals(map[0], map[1], kinds(play(game, Level.valueOf(map[0]))));
    }

    @Test
    public void unknownKindsInAMapAreLoggedAndSkipped() throws Exception {
        GameDriver game = GameDriver.start().advance(3.5f);
        // GRASS_1 is played first, so the reload key further down has a play screen to reuse. The
        // custom map is then loaded into this same screen object.
        PlayScreen play = play(game, Level.GRASS_1);
        File map = File.createTempFile("custom", ".tmx");
        String tmx = new String(Gdx.files.internal("data/workbench/mapinput/grass1.tmx").readBytes(), "UTF-8");
        // String.replace changes every closing objectgroup tag. Each group in the copied map gains
        // three objects: an enemy with an unknown type property, a rectangle of an unknown type
        // and an ellipse.
        Files.write(map.toPath(), tmx.replace("</objectgroup>",
                "<object id=\"20\" name=\"enemy\" type=\"enemy\" gid=\"1\" x=\"400\" y=\"160\" width=\"16\" height=\"16\">"
                + "<properties><property name=\"type\" value=\"dragon\"/></properties></object>"
                + "<object id=\"21\" type=\"lava\" x=\"400\" y=\"144\" width=\"32\" height=\"16\"/>"
                + "<object id=\"22\" name=\"light\" x=\"400\" y=\"100\" width=\"16\" height=\"16\"><ellipse/></object>"
                + "</objectgroup>").getBytes("UTF-8"));
        final com.badlogic.gdx.Files files = Gdx.files;
        // Only internal paths ending in /custom.tmx are sent to the temp file. Every other lookup
        // goes to the saved Gdx.files, so the rest of the assets still load.
        Gdx.files = new com.badlogic.gdx.Files() {
            public FileHandle internal(String path) {
                return path.endsWith("/custom.tmx") ? new FileHandle(map) : files.internal(path);
            }

            public FileHandle local(String path) {
                return files.local(path);
            }
        };
        try {
            MeatballGame.customLevel = "custom.tmx";
            // This is the same reload key debugKeysDoWhatTheySay presses. With customLevel set, it
            // loads custom.tmx instead of the current level.
            game.key(46);
            assertTrue(game.screen() instanceof LoadingScreen);
            game.advance(2.2f);
        } finally {
            Gdx.files = files;
            MeatballGame.customLevel = null;
        }
        assertSame(play, game.screen());
        // A map that matches no Level constant gets Level.UNKOWN.
        assertSame(Level.UNKOWN, play.level.levelInfo);
        List<String> logs = new ArrayList<>();
        // The game's messages are read from ShadowLog under the empty tag.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("")) logs.add(item.msg);
        assertTrue(logs.toString(), logs.contains("Unknown enemy dragon"));
        assertTrue(logs.toString(), logs.contains("Unknown rectangle object type lava"));
        // The ellipse object arrives as a plain MapObject, and the loader logs its class name.
        assertTrue(logs.toString(), logs.contains("Unknown object type com.badlogic.gdx.maps.MapObject"));
        // None of the three added objects is built, so only the map's own objects are counted.
        assertEquals("{Collectible=4, KillZone=1, MessageTrigger=1}", kinds(play));
    }

    @Test
    public void playerClearsTheLabyrinthWithJumpDuckAndRun() {
        GameDriver game = GameDriver.start().advance(3.5f);
        // The BASIC tier gives the plain ball form. theStoredBallFormIsTheBallTheLevelBuilds sets
        // another tier and puts BASIC back.
        GameProgress2.get().currentTier = BallType.BASIC;
        PlayScreen play = play(game, Level.DESERT_10);
        PlayerBall ball = play.level.player;
        assertTrue(texts(play).toString(), texts(play).contains("READY?"));
        assertEquals(CreatureState.SPAWN, ball.state);
        // until is used as a boolean: true if the condition held before the time limit. READY?
        // shows at spawn and GO! GO! follows within 2.5 s.
        assertTrue(game.until(() -> texts(play).contains("GO! GO!"), 2.5f));
        // Called with -1, FinishTest.plays gives a running count of coin sounds. Passed that count
        // back later, it gives the plays since then, here exactly one.
        long coinSounds = FinishTest.plays("data/sounds/coin.mp3", -1);
        // No input has been sent yet, so the first coin within 2 s shows the ball moving right by
        // itself.
        assertTrue("runs right by itself", game.until(() -> ball.score == 1, 2));
        assertEquals(1, FinishTest.plays("data/sounds/coin.mp3", coinSounds));
        assertTrue(texts(play).toString(), texts(play).stream().anyMatch(t -> t.matches("Nice!|Good!|Great!|Super!|Awesome!")));
        // JUMP over the chef (HUD button)
        Chef chef = child(play, Chef.class);
        // This until result is not asserted. A timeout would only show up as a wrong state in the
        // next assertion.
        game.until(() -> chef.getX() - ball.getX() < 3.25f, 10);
        game.tapButton(play.uiCamera, play.hud.jumpButton, 0, 0);
        assertEquals(CreatureState.JUMP, ball.state);
        // RUN through the breakable blocker (HUD button)
        BreakableBlocker wall = child(play, BreakableBlocker.class);
        // The run button is tapped once the ball is within 2.9 units of the wall.
        game.until(() -> ball.getX() > wall.getX() - 2.9f, 15);
        game.tapButton(play.uiCamera, play.hud.runButton, 0, 0);
        assertTrue(ball.isRunning());
        // The run tap asks for a 100 ms vibration, read back from the test AndroidInput's
        // lastVibrateMillis field.
        assertEquals(100, ((com.badlogic.gdx.backends.android.AndroidInput) Gdx.input).lastVibrateMillis);
        game.until(() -> ball.getX() > wall.getX() + 1, 3);
        // Once the ball is a unit past the wall, the wall has expired instead of stopping the
        // ball.
        assertTrue(wall.expired);
        // DUCK under the spike (HUD button held)
        Spike spike = child(play, Spike.class);
        game.until(() -> ball.getX() > spike.getX() - 2.1f, 10);
        // The duck button is pressed and held. The 0.05 s advance lets a frame handle the press
        // before the state is checked.
        game.touchButton(MotionEvent.ACTION_DOWN, play.uiCamera, play.hud.duckButton, 0, 0).advance(0.05f);
        assertEquals(CreatureState.SLIDE, ball.state);
        // Sliding lowers the ball's bounds from 0.9 to 0.5 high, and releasing the button brings
        // it back to 0.9.
        assertEquals(0.5f, ball.bounds.height, 0f);
        game.until(() -> ball.getX() > spike.getX() + 1.1f, 3);
        game.touchButton(MotionEvent.ACTION_UP, play.uiCamera, play.hud.duckButton, 0, 0).advance(0.05f);
        assertEquals(0.9f, ball.bounds.height, 0f);
        // DUCK under the hopping scorpion (down key held)
        Scorpion scorpion = child(play, Scorpion.class);
        game.until(() -> scorpion.getX() - ball.getX() < 2.2f, 10);
        // The down key is pressed and stays held until the ball is 0.9 past the scorpion.
        key(game, KeyEvent.ACTION_DOWN, 20);
        game.advance(0.1f);
        // The state check is on the scorpion: it is mid-hop as the sliding ball passes under it.
        assertEquals("the scorpion hops", CreatureState.JUMP, scorpion.state);
        game.until(() -> ball.getX() > scorpion.getX() + 0.9f, 3);
        key(game, KeyEvent.ACTION_UP, 20);
        assertTrue(game.until(() -> play.level.finished, 5));
        // The ball has every one of the level's 26 coins and is still active at the finish.
        assertEquals(26, ball.score);
        assertFalse(ball.isInactive());
    }

    @Test
    public void quicksandSlowsAndCarriesTheBallThenATeleporterMovesIt() {
        GameDriver game = GameDriver.start().advance(3.5f);
        // The first SolidBlock in DESERT_5 is used as the quicksand.
        PlayScreen play = play(game, Level.DESERT_5);
        PlayerBall ball = play.level.player;
        SolidBlock quicksand = child(play, SolidBlock.class);
        game.until(() -> ball.getX() > quicksand.getX() + 0.5f, 10);
        float x = ball.getX();
        game.advance(0.5f);
        // Half a unit into the quicksand, 0.5 s of play moves the ball less than 1 unit.
        assertTrue("slowed", ball.getX() - x < 1f);
        assertTrue(ball.airJumpAllowed);
        game.key(19);
        assertFalse(ball.grounded);
        // In these tests PlayerStats.bestDistance goes up by one for each jump, so it is read
        // before the second press to count the air jump.
        long jumps = PlayerStats.get().bestDistance;
        game.key(19);
        assertEquals("jumps again in the air", jumps + 1, PlayerStats.get().bestDistance);
        // Past x 30.5 a cutscene starts. One second later the ball stands at x 42, and within 3 s
        // control returns and it passes x 43.
        game.until(() -> ball.getX() > 30.5f, 10);
        assertTrue(ball.cutscene);
        game.advance(1f);
        assertEquals(42f, ball.getX(), 0.01f);
        assertTrue(game.until(() -> !ball.cutscene && ball.getX() > 43f, 3));
    }

    @Test
    public void blowerLaunchesTheFallingBallAndTextsTutorialsZoomAndLightsShow() {
        GameDriver game = GameDriver.start().advance(3.5f);
        PlayScreen play = play(game, Level.EVERY_BOUNCE);
        PlayerBall ball = play.level.player;
        game.until(() -> ball.getX() > 9f, 5);
        // Past x 9 the Bounce! text shows. Past 15.5, a jump over the blower lifts the ball above
        // y 4 within 2 s.
        assertTrue(texts(play).toString(), texts(play).contains("Bounce!"));
        game.until(() -> ball.getX() > 15.5f, 5);
        game.key(19);
        assertTrue("launched above a jump's height", game.until(() -> ball.getY() > 4f, 2f));

        // The return value is dropped. The local play still refers to the one PlayScreen, which
        // now holds GRASS_3.
        play(game, Level.GRASS_3);
        assertEquals(1f, play.worldCamera.zoom, 0f);
        game.until(() -> play.level.player.getX() > 8.1f, 5);
        game.advance(1.1f);
        // GRASS_3 starts at zoom 1. Once the ball is past x 8.1, the zoom reaches 1.2 within the
        // next 1.1 s.
        assertEquals(1.2f, play.worldCamera.zoom, 0.01f);

        play(game, Level.GRASS_2);
        game.until(() -> play.level.player.getX() > 14.1f, 5);
        game.advance(0.3f);
        // In GRASS_2, once the ball is past x 14.1, the HUD jump button is scaled above 1.05
        // within 0.3 s.
        assertTrue("the jump button pulses", play.hud.jumpButton.scaleX > 1.05f);

        play(game, Level.DESERT_2);
        game.advance(0.3f);
        // In DESERT_2 the light is scaled above 1.1 within 0.3 s of the level starting.
        assertTrue("the light pulses", child(play, com.cydaro.meatball.creature.LightSource.class).scaleX > 1.1f);
    }

    @Test
    public void keysJumpDuckAndRun() {
        GameDriver game = GameDriver.start().advance(3.5f);
        PlayScreen play = play(game, Level.GRASS_1);
        PlayerBall ball = play.level.player;
        // The 2 s advance gets past the spawn, so key input reaches a playing ball.
        game.advance(2f);
        // Both codes must start a jump. Waiting until the ball is grounded makes each press start
        // from the ground.
        for (int code : new int[] {19, 51}) {
            game.key(code);
            assertEquals(CreatureState.JUMP, ball.state);
            assertTrue(game.until(() -> ball.grounded, 1.5f));
        }
        game.key(22);
        assertEquals(CreatureState.RUN, ball.state);
        // Running pushes the horizontal speed above 7.
        assertTrue(ball.velocity.x > 7f);
        // 1.2 s pass before ducking.
        game.advance(1.2f);
        key(game, KeyEvent.ACTION_DOWN, 20);
        game.advance(0.1f);
        assertEquals(CreatureState.SLIDE, ball.state);
        key(game, KeyEvent.ACTION_UP, 20);
        game.advance(0.1f);
        assertFalse(ball.isSliding());
    }

    @Test
    public void runAndDuckButtonsUnlockByLevel() {
        GameDriver game = GameDriver.start().advance(0.1f);
        GameProgress2.get().soundsOn = false;
        GameProgress2.get().musicOn = false;
        // The first driver is only used to switch soundsOn and musicOn off in memory, and is then
        // destroyed. The last assertion finds musicOn true in the saved file all the same.
        game.controller.pause().stop().destroy();
        game = GameDriver.start().advance(3.5f);
        PlayScreen play = play(game, Level.GRASS_3);
        game.advance(2f);
        // GRASS_3 has both buttons disabled, and a tap on the run button does not make the ball
        // run.
        assertFalse(play.hud.runButton.enabled);
        assertFalse(play.hud.duckButton.enabled);
        game.tapButton(play.uiCamera, play.hud.runButton, 0, 0);
        assertFalse(play.level.player.isRunning());
        play(game, Level.GRASS_4);
        // GRASS_4 enables run only, and GRASS_5 enables duck as well.
        assertTrue(play.hud.runButton.enabled);
        assertFalse(play.hud.duckButton.enabled);
        play(game, Level.GRASS_5);
        assertTrue(play.hud.duckButton.enabled);
        // The ball is given 2 s to pass the spawn before the run tap is checked.
        game.advance(2f);
        game.tapButton(play.uiCamera, play.hud.runButton, 0, 0);
        assertTrue(play.level.player.isRunning());
        assertTrue(Gdx.files.local("GameProgress2.json").readString().contains("\"musicOn\":true"));
    }

    @Test
    public void theStoredBallFormIsTheBallTheLevelBuilds() {
        GameDriver game = GameDriver.start().advance(3.5f);
        GameProgress2.get().currentTier = BallType.EVERLIVING;
        PlayScreen play = play(game, Level.GRASS_1);
        PlayerBall ball = play.level.player;
        // The EVERLIVING tier builds a GreenBall form.
        assertTrue(ball.form instanceof GreenBall);
        game.advance(2f);
        long jumps = PlayerStats.get().bestDistance;
        game.key(19).advance(0.1f).key(19).advance(0.1f).key(19);
        // Three presses 0.1 s apart count only two jumps: one from the ground and one in the air.
        // The third is not counted.
        assertEquals("a ground jump and one air jump", jumps + 2, PlayerStats.get().bestDistance);
        // The tier is set back to BASIC so the shared store does not keep the green form for later
        // code.
        GameProgress2.get().currentTier = BallType.BASIC;
    }

    @Test
    public void aTintedActorPutsTheBatchColourBackAfterItsChildren() {
        com.cydaro.meatball.creature.Actor outer = new com.cydaro.meatball.creature.Actor();
        // Red tint on the outer actor. After drawing it and its child, the batch colour must be
        // white again, not left red.
        outer.tint.set(1, 0, 0, 1);
        outer.addChild(new com.cydaro.meatball.creature.Actor());
        SpriteBatch batch = new SpriteBatch();
        outer.draw(0, batch);
        assertEquals(Color.WHITE, batch.getColor());
    }

    @Test
    public void debugKeysDoWhatTheySay() {
        GameDriver game = GameDriver.start().advance(3.5f);
        PlayScreen play = play(game, Level.GRASS_1);
        com.cydaro.meatball.background.EndlessLevel level = play.level;
        game.advance(2f);
        // This debug key adds one point to the score.
        game.key(81);
        assertEquals(1, level.player.score);
        game.key(48);
        // This key brings up all three record and praise texts.
        assertTrue(texts(play).toString(), texts(play).containsAll(java.util.Arrays.asList("New record time!", "New coin record!", "Good job!")));
        // Key code 29 is held for 0.1 s and then released.
        key(game, KeyEvent.ACTION_DOWN, 29);
        game.advance(0.1f);
        key(game, KeyEvent.ACTION_UP, 29);
        assertTrue("A held shows the score change every frame", java.util.Collections.frequency(texts(play), "0") >= 5);
        // The two keys leave the level unfinished and the zoom at 1.
        game.key(34).key(45);
        assertFalse("desktop keys do nothing on Android", level.finished);
        assertEquals(1f, play.worldCamera.zoom, 0f);
        // The reload key shows the loading screen again. After 2.2 s the same play screen holds a
        // new EndlessLevel for GRASS_1, and the score is back to 0.
        game.key(46);
        assertTrue(game.screen() instanceof LoadingScreen);
        game.advance(2.2f);
        assertNotSame(level, play.level);
        assertSame(Level.GRASS_1, play.level.levelInfo);
        assertEquals(0, play.level.player.score);
    }

    @Test
    public void aTileCarriesTheBallOnTopButItsSideKillsAsDoBlockersAndEnemies() {
        GameDriver game = GameDriver.start().advance(3.5f);
        PlayScreen play = play(game, Level.GRASS_1);
        PlayerBall ball = play.level.player;
        int[][] grid = play.level.grid;
        // Rows count from the top, so index length - 1 - 2 is the third row from the bottom. That
        // is why the ball standing on the block at column 30 is at y 3.
        grid[30][grid[0].length - 1 - 2] = 1; // a block on the ground at x 30
        grid[45][grid[0].length - 1 - 2] = 1; // a wall at x 45
        game.until(() -> ball.getX() > 26.2f, 10);
        game.key(19);
        // The jump starts at x 26.2, and the ball lands on the block once it is past x 29.5.
        assertTrue(game.until(() -> ball.grounded && ball.getX() > 29.5f, 2));
        assertEquals("on the block", 3f, ball.getY(), 0.01f);
        assertFalse(ball.isInactive());
        assertTrue(game.until(() -> ball.isInactive(), 4));
        // The ball runs into the side of the wall at column 45 and stops, inactive, 0.9 short of x
        // 45. Its checkpoint stays at the start, x 3.
        assertEquals(45f - 0.9f, ball.getX(), 0.1f);
        assertEquals(3f, ball.checkpoint.x, 0f);

        for (Level level : new Level[] {Level.GRASS_4, Level.GRASS_5, Level.GRASS_2}) {
            play(game, level);
            PlayerBall next = play.level.player;
            // The wait excludes SPAWN so it ends on a death, not on the start of the level.
            assertTrue(game.until(() -> next.isInactive() && next.state != CreatureState.SPAWN, 10));
            // The killer is the first BreakableBlocker in GRASS_4, the first Spike in GRASS_5 and
            // the first Hedgehog in GRASS_2. In each, the dead ball stands about 0.9 short of it.
            Object killer = level == Level.GRASS_4 ? child(play, BreakableBlocker.class)
                    : level == Level.GRASS_5 ? child(play, Spike.class) : child(play, com.cydaro.meatball.creature.Hedgehog.class);
            assertEquals(level.toString(), ((com.cydaro.scene.Actor) killer).getX(), next.getX() + 0.9f, 0.2f);
        }
    }
}
