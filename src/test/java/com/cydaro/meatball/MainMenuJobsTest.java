/*
 * Starts the game, passes the start screen and checks what each main menu button leads to. The
 * tests cover the first-time comic before world select, a sound toggle that is saved to the
 * configuration file and also silences the menu music, scrolling credits, social links, the
 * achievements button and leaving with the back key. Buttons are found by icon through the game
 * driver; read exposes private screen fields such as the credits scroll position.
 */
package com.cydaro.meatball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.google.android.gms.games.Games;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.cydaro.meatball.assets.Assets;
import com.cydaro.meatball.screen.ComicScreen;
import com.cydaro.meatball.screen.CreditsScreen;
import com.cydaro.meatball.screen.MainMenuScreen;
import com.cydaro.meatball.screen.WorldSelectScreen;

/** The main menu and what it opens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h450dp")
public class MainMenuJobsTest {

    private static GameDriver menu() {
        // A tap at (10, 10) passes the start screen.
        GameDriver game = GameDriver.start().tap(10, 10);
        assertTrue(game.screen() instanceof MainMenuScreen);
        return game;
    }

    private static boolean menuMusicPlays() {
        // The menu music is this asset, and whether it is playing shows the sound setting.
        return Assets.get("data/sounds/ballby.mp3", Music.class).isPlaying();
    }

    @SuppressWarnings("unchecked")
    static <T> T read(Object target, String name) {
        try {
            // Only the target's own class is searched, not its superclasses; any reflection
            // failure fails the test.
            java.lang.reflect.Field f = target.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void playShowsComicOnceThenWorlds() {
        GameDriver game = menu();
        // A cleared pirateFlag makes Play show the comic, and the flag is saved as true right
        // away.
        GameProgress2.get().pirateFlag = false;
        game.tapIcon("icon_play");
        assertTrue(game.screen() instanceof ComicScreen);
        assertTrue(Gdx.files.local("GameProgress2.json").readString().contains("\"pirateFlag\":true"));
        // Back and then OK leave the comic screen showing for 0.5 s; after a further 0.6 s the
        // world select screen has replaced it.
        game.key(4).tapIcon("icon_ok").advance(0.5f);
        assertTrue(game.screen() instanceof ComicScreen);
        game.advance(0.6f);
        assertTrue(game.screen() instanceof WorldSelectScreen);
        game.key(4);
        assertTrue(game.screen() instanceof MainMenuScreen);
        // The comic is now seen, so Play goes straight to the worlds.
        game.tapIcon("icon_play");
        assertTrue(game.screen() instanceof WorldSelectScreen);
    }

    @Test
    public void drawerSoundButtonTogglesAndStoresSound() {
        GameDriver game = menu();
        MeatballGame.soundsEnabled = true;
        // The settings drawer needs 0.3 s to open. Its sound button shows the current state:
        // tapping icon_sound_on turns sound off, and the choice is saved.
        game.tapIcon("icon_settings").advance(0.3f).tapIcon("icon_sound_on");
        assertFalse(MeatballGame.soundsEnabled || menuMusicPlays());
        assertTrue(Gdx.files.local("Configuration.json").readString().contains("\"sounds\":false"));
        GameProgress2.get().pirateFlag = true;
        game.tapIcon("icon_play").key(4);
        assertTrue(game.screen() instanceof MainMenuScreen);
        // The menu music stays silent after going to the worlds and back.
        assertFalse(menuMusicPlays());
        game.tapIcon("icon_settings").advance(0.3f).tapIcon("icon_sound_off");
        assertTrue(MeatballGame.soundsEnabled && menuMusicPlays());
        assertTrue(Gdx.files.local("Configuration.json").readString().contains("\"sounds\":true"));
        game.tapIcon("icon_settings").advance(0.3f).tapIcon("icon_sound_on");
        assertTrue(MeatballGame.soundsEnabled);
        game.tapIcon("icon_play").key(4);
        assertTrue(menuMusicPlays());
    }

    @Test
    public void infoShowsCreditsThatScrollAndGoBack() {
        GameDriver game = menu().tapIcon("icon_settings").advance(0.3f).tapIcon("icon_info");
        CreditsScreen credits = game.screen(CreditsScreen.class);
        float start = read(credits, "scrollY");
        game.advance(1);
        float scrolled = read(credits, "scrollY");
        assertTrue(scrolled > start + 0.5f);
        // Raw action codes are used: 0 is down, 2 is move and 1 is up. The finger drags 200 pixels
        // up, and the expected scroll grows by 100/45 within 0.1.
        game.touch(0, 400, 300).advance(0.1f).touch(2, 400, 100).advance(0.1f).touch(1, 400, 100);
        assertEquals(scrolled + 100 / 45f, (float) read(credits, "scrollY"), 0.1f);
        // Key code 67 (Android's delete key) also leaves the credits, as does the restart icon.
        game.key(67);
        assertTrue(game.screen() instanceof MainMenuScreen);
        game.tapIcon("icon_settings").advance(0.3f).tapIcon("icon_info").tapIcon("icon_restart");
        assertTrue(game.screen() instanceof MainMenuScreen);
    }

    @Test
    public void socialButtonsOpenTheirPages() {
        GameDriver game = menu().tapIcon("icon_facebook");
        ShadowActivity activity = Shadows.shadowOf(game.controller.get());
        Intent intent = activity.getNextStartedActivity();
        // Each social button starts a view intent for its page.
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://www.facebook.com/ExampleStudio", intent.getDataString());
        game.tapIcon("icon_twitter");
        assertEquals("http://www.twitter.com/ExampleStudio", activity.getNextStartedActivity().getDataString());
    }

    @Test
    public void trophySignsInThenShowsAchievements() {
        // The stored preference marks the Play Games offer as already made. The first trophy tap
        // starts no activity for result; the second opens achievements with request code 1000.
        RuntimeEnvironment.getApplication().getSharedPreferences("MainActivity", 0).edit()
                .putBoolean("GOOGLE_PLAY_OFFERED", true).commit();
        GameDriver game = menu().tapIcon("icon_trophy");
        ShadowActivity activity = Shadows.shadowOf(game.controller.get());
        assertNull(activity.getNextStartedActivityForResult());
        game.tapIcon("icon_trophy");
        ShadowActivity.IntentForResult shown = activity.getNextStartedActivityForResult();
        assertEquals(Games.SHOW_ACHIEVEMENTS, shown.intent.getAction());
        assertEquals(1000, shown.requestCode);
    }

    @Test
    public void backKeyExits() {
        GameDriver game = menu();
        assertFalse(game.controller.get().isFinishing());
        // Back on the main menu finishes the activity.
        game.key(4);
        assertTrue(game.controller.get().isFinishing());
    }
}
