/*
 * Checks that level progress and the JSON stores survive a restart of the activity. The test
 * writes a progress file, runs once to turn sound off and see the comic, and destroys the
 * activity. It then clears the stores' static instances, as a new process would, and starts again.
 * Saved values must then be read back, and the progress file rewritten with every level.
 */
package com.cydaro.meatball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.cydaro.meatball.screen.ComicScreen;
import com.cydaro.meatball.screen.WorldSelectScreen;

/** The level progress file and the JSON stores are read at start and written for the next one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h450dp")
public class SaveTest {

    /** A new process has none of the stores loaded. */
    private static void forget(Class<?> store) throws ReflectiveOperationException {
        // Sets the private static instance field to null by reflection. The next start then cannot
        // reuse the object held in memory.
        java.lang.reflect.Field f = store.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
    }

    @Test
    public void progressIsReadAtStartAndWrittenForTheNextStart() throws Exception {
        File progress = new File(RuntimeEnvironment.getApplication().getFilesDir(), "meatballgame.progress");
        // GRASS_1 is saved with a best score of 4, and GRASS_2 is saved unlocked.
        Files.writeString(progress.toPath(), "{\"GRASS_1\":{\"bestScore\":4,\"previousScore\":0,\"variant\":4,"
                + "\"bestTime\":21.5,\"visited\":true,\"locked\":false},\"GRASS_2\":{\"bestScore\":0,"
                + "\"previousScore\":0,\"variant\":6,\"bestTime\":0.0,\"visited\":false,\"locked\":false}}");
        GameDriver game = GameDriver.start().tap(10, 10);
        game.tapIcon("icon_settings").advance(0.3f).tapIcon("icon_sound_on").tapIcon("icon_play");
        assertTrue(game.screen() instanceof ComicScreen);
        game.controller.pause().stop().destroy();
        forget(GameProgress2.class);
        forget(Configuration.class);

        game = GameDriver.start().tap(10, 10);
        // With sound turned off in the first run, soundsEnabled stays false after the restart.
        assertFalse(MeatballGame.soundsEnabled);
        game.tapIcon("icon_play");
        // The comic was seen in the first run, so play now leads to the world select.
        assertTrue(game.screen() instanceof WorldSelectScreen);
        assertEquals(4, GameProgress.getProgress(Level.GRASS_1).bestScore);
        assertFalse(GameProgress.getProgress(Level.GRASS_2).locked);
        String saved = Files.readString(progress.toPath());
        // The rewritten file holds every level, down to DESERT_10, not only the two written at the
        // start.
        assertTrue(saved, saved.contains("\"GRASS_1\":{\"bestScore\":4,") && saved.contains("\"DESERT_10\":{"));
    }
}
