/*
 * Boots MainActivity under Robolectric as one JUnit test, steps the main looper for a chosen span
 * with Android log output on standard out, and prints which game screen is showing at the end;
 * main passes the span through the start.seconds property because JUnitCore takes no test
 * arguments.
 */
package com.cydaro.meatball;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: runs MainActivity under Robolectric for the number of seconds given as the first argument,
 * printing what the game logs. Run it with {@code mvn -q test-compile exec:exec@start -Dseconds=10}.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {

    public static void main(String[] args) {
        System.setProperty("start.seconds", args.length > 0 ? args[0] : "10");
        Result result = JUnitCore.runClasses(StartGame.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Exit status 1 on any failure, 0 otherwise.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() {
        ShadowLog.stream = System.out;
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // A fractional value works: "2.5" gives 2500 ms; text that is not a number makes
        // parseFloat throw and fails the test.
        long millis = (long) (Float.parseFloat(System.getProperty("start.seconds", "10")) * 1000);
        // Each step is about one frame at 60 fps, and the last step can overrun: 1000 ms takes 63
        // steps, which is 1008 ms of looper time.
        for (long t = 0; t < millis; t += 16) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
        System.out.println("Current screen after " + millis / 1000f + " s: "
                + MeatballGame.getInstance().getScreen().getClass().getSimpleName());
        controller.pause().stop().destroy();
    }
}
