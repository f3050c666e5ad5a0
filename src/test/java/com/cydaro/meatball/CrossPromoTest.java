package com.cydaro.meatball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.cydaro.meatball.screen.CrossPromoScreen;
import com.cydaro.meatball.screen.MainMenuScreen;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/** The cross-promo screen and the start-up campaign check, against a local server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h450dp")
public class CrossPromoTest {
    /**
     * Two games whose image paths carry the digit that the image handler turns into the PNG width,
     * 3 and 5.
     */
    private static final String JSON = "{\"campaignId\":\"spring\",\"campaignEnabled\":true,\"games\":["
            + "{\"name\":\"Soup\",\"description\":\"Hot soup\",\"imgUrl\":\"https://www.mosshollow.example/img/3.png\","
            + "\"appStoreUrl\":\"https://apps.example/soup\",\"playStoreUrl\":\"https://play.example/soup\"},"
            + "{\"name\":\"Pie\",\"description\":\"Warm pie\",\"imgUrl\":\"https://www.mosshollow.example/img/5.png\","
            + "\"appStoreUrl\":\"https://apps.example/pie\",\"playStoreUrl\":\"https://play.example/pie\"}]}";

    private HttpServer server;
    /**
     * Image replies wait on this until the test counts it down, which holds the screen in its
     * loading steps.
     */
    private final CountDownLatch imagesAllowed = new CountDownLatch(1);

    @After
    public void stopServer() {
        System.clearProperty("gdx.net.redirect");
        // Stops at once (delay 0) and drops the redirect, so later tests reach neither this server
        // nor its port.
        if (server != null) server.stop(0);
    }

    /** The promo host answers from 127.0.0.1: the JSON at once, the images (PNG, n pixels wide) once allowed. */
    private void serve() throws IOException {
        // Port 0 lets the system pick a free port, which is read back below for the redirect.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A cached pool lets the JSON reply go out while image threads sit on the latch.
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/service/crosspromo/v2/meatball_crosspromo.json", ex -> reply(ex, JSON.getBytes("UTF-8")));
        server.createContext("/img/", ex -> {
            try {
                imagesAllowed.await();
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            // For /img/3.png, character 5 is '3', giving width 3; only one digit is read, so
            // widths run from 0 to 9.
            int width = ex.getRequestURI().getPath().charAt(5) - '0';
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(new BufferedImage(width, 2, BufferedImage.TYPE_INT_ARGB), "png", png);
            reply(ex, png.toByteArray());
        });
        server.start();
        System.setProperty("gdx.net.redirect", "www.mosshollow.example=http://127.0.0.1:" + server.getAddress().getPort());
    }

    private static void reply(HttpExchange ex, byte[] body) throws IOException {
        ex.sendResponseHeaders(200, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    /**
     * Reads the screen's state field, one of the CrossPromoState numbers: 4 is CREATING_CARDS, 5
     * READY, 6 FAILED.
     */
    private static int state(CrossPromoScreen screen) {
        return GameDriver.<Integer>read(screen, "state");
    }

    @Test
    public void newCampaignLeadsFromSplashToCardsBuiltFromTheServer() throws IOException {
        serve();
        GameDriver game = GameDriver.start();
        assertTrue(game.await(() -> "spring".equals(Configuration.get().getCampaignId()), 5));
        assertTrue(Gdx.files.local("Configuration.json").readString().contains("\"campaignId\":\"spring\""));
        // 3.5 seconds takes the game past the splash screen, which leads here because the campaign
        // is new.
        CrossPromoScreen promo = game.advance(3.5f).screen(CrossPromoScreen.class);
        // Below CREATING_CARDS, since no image has been served yet.
        assertTrue("Loading...", state(promo) < 4);
        imagesAllowed.countDown();
        assertTrue(game.await(() -> state(promo) == 5, 5));
        Array<Object> cards = GameDriver.read(promo, "cards");
        assertEquals(2, cards.size);
        // Widths 3 and 5 show that each card got its own image, in the JSON's order.
        assertEquals(3, GameDriver.<TextureRegion>read(cards.get(0), "image").regionWidth);
        assertEquals(5, GameDriver.<TextureRegion>read(cards.get(1), "image").regionWidth);
        game.tapIcon("icon_download").advance(0.1f);
        // On Android the download icon opens the first game's play store link.
        assertEquals("https://play.example/soup",
                Shadows.shadowOf(game.controller.get()).getNextStartedActivity().getDataString());
    }

    @Test
    public void unreachableServerShowsTheFailureText() {
        // Nothing listens on port 1, so the JSON request fails.
        System.setProperty("gdx.net.redirect", "www.mosshollow.example=http://127.0.0.1:1");
        GameDriver game = GameDriver.start().tap(10, 10).tapIcon("icon_crosspromo");
        CrossPromoScreen promo = game.screen(CrossPromoScreen.class);
        assertTrue("Sorry, something went wrong!", game.await(() -> state(promo) == 6, 5));
        game.tapIcon("icon_restart");
        assertTrue(game.screen() instanceof MainMenuScreen);
    }
}
