/*
 * Writes a progress file cut off in the middle of a value before the game starts, then checks that
 * play begins from fresh progress and that the rewritten file is whole JSON.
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

/** A progress file cut off mid-write is deleted and play starts fresh (GameProgress reads it once per JVM). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h450dp")
public class CorruptProgressTest {

    @Test
    public void cutOffProgressFileIsReplacedByFreshProgress() throws Exception {
        File progress = new File(RuntimeEnvironment.getApplication().getFilesDir(), "meatballgame.progress");
        // The text breaks off inside a key, so no JSON parser can read it.
        Files.writeString(progress.toPath(), "{\"GRASS_1\":{\"bestScore\":4,\"previousSc");
        GameDriver game = GameDriver.start().tap(10, 10);
        GameProgress2.get().pirateFlag = true;
        game.tapIcon("icon_play");
        // Fresh progress: no score, the first level open and the second still locked.
        assertEquals(0, GameProgress.getProgress(Level.GRASS_1).bestScore);
        assertFalse(GameProgress.getProgress(Level.GRASS_1).locked);
        assertTrue(GameProgress.getProgress(Level.GRASS_2).locked);
        String saved = Files.readString(progress.toPath());
        // The file ends with a closing brace and holds the reset score, so it was written out
        // completely.
        assertTrue(saved, saved.startsWith("{") && saved.endsWith("}") && saved.contains("\"GRASS_1\":{\"bestScore\":0,"));
    }
}
