/*
 * Checks the splash timing by driving the app through GameDriver: the splash still shows at 2.5 s,
 * the main menu is up by 3.5 s and is still up at 10 s, and a tap at 0.5 s jumps to the menu at
 * once.
 */
package com.cydaro.meatball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.cydaro.meatball.screen.MainMenuScreen;
import com.cydaro.meatball.screen.SplashScreen;

/** MainActivity starts the game, the splash shows for 3 s (or until a tap), then the main menu. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashLeadsToMainMenuAfterThreeSeconds() {
        GameDriver game = GameDriver.start();
        assertTrue(MeatballGame.getInstance().isPlayMode());
        game.advance(2.5f);
        assertTrue(game.screen() instanceof SplashScreen);
        game.advance(1f);
        assertTrue(game.screen() instanceof MainMenuScreen);
        game.advance(6.5f);
        assertTrue(game.screen() instanceof MainMenuScreen);
    }

    @Test
    public void tapSkipsSplash() {
        GameDriver game = GameDriver.start().advance(0.5f);
        assertTrue(game.screen() instanceof SplashScreen);
        game.tap(100, 100);
        // Compares exact classes, so unlike the instanceof checks above, a subclass of
        // MainMenuScreen would fail here.
        assertEquals(MainMenuScreen.class, game.screen().getClass());
    }
}
