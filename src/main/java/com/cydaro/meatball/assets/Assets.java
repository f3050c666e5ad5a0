/*
 * Loads the atlas and every listed sound and music file through one AssetManager in a single
 * blocking call, then builds the fonts and particle pools and keeps them all in static fields. The
 * getters only read those fields, so findRegion and get throw NullPointerException until load has
 * run. Calling load again replaces the manager, the fonts and every pool.
 */
package com.cydaro.meatball.assets;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Static registry of the game's assets: the texture atlas, sounds and music, fonts, colours and
 * particle effects. {@link #load()} must run before anything is asked for.
 */
public final class Assets {
    private static final String ATLAS = "data/meatball.atlas";

    /**
     * Loaded as Sound, which libGDX keeps fully in memory for short effects; each path is also the
     * key that get expects.
     */
    private static final String[] SOUNDS = {
            "data/sounds/button_press.mp3", "data/sounds/coin.mp3", "data/sounds/jump.mp3",
            "data/sounds/slide.mp3", "data/sounds/death.mp3", "data/sounds/run.mp3",
            "data/sounds/spicyburst.mp3", "data/sounds/icewalk.mp3", "data/sounds/blower.mp3",
            "data/sounds/continue.mp3", "data/sounds/teleport.mp3", "data/sounds/brickbreak.mp3",
            "data/sounds/fireworks.mp3"};

    /**
     * Loaded as Music, which libGDX streams, suiting the longer tracks.
     */
    private static final String[] MUSIC = {
            "data/sounds/ballby.mp3", "data/sounds/gametheme.mp3", "data/sounds/horror.mp3",
            "data/sounds/fanfareperfect.mp3", "data/sounds/fanfarepass.mp3",
            "data/sounds/grassyknoll.mp3", "data/sounds/iamscared.mp3", "data/sounds/frozen.mp3",
            "data/sounds/beefup.mp3"};

    /**
     * Components are red, green, blue and alpha, each from 0 to 1.
     */
    public static final Color creamColor = new Color(0.98f, 0.91f, 0.57f, 1f);
    public static final Color brownColor = new Color(0.72f, 0.5f, 0f, 1f);
    public static final Color orangeColor = new Color(1f, 0.6f, 0.1f, 1f);
    /** Translucent black laid over a screen behind a dialog. */
    public static final Color shadowColor = new Color(0f, 0f, 0f, 0.5f);
    public static final Color positiveColor = new Color(0.33f, 1f, 0.33f, 1f);

    /**
     * Null until load runs; it holds the atlas and every loaded sound and music file.
     */
    private static AssetManager manager;
    private static TextureAtlas atlas;
    private static BitmapFont bigFont;
    private static BitmapFont smallFont;

    /** Weather effects, one pool per map background. */
    public static ParticleEffectPool grassWindEmitter, snowfallEmitter;
    /** Landing dust, one pool per map background. */
    public static ParticleEffectPool grassEmitter, snowEmitter, sandEmitter;
    public static ParticleEffectPool gatherCoinEmitter, rainbowEmitter, brickbreakEmitter, meatballHitEmitter;
    public static ParticleEffectPool fireworksEmitter, fireworks2Emitter, fireworks3Emitter;
    public static ParticleEffectPool premiumHatGlowEmitter, supporterBadgePool, unlockEffectPool;
    /** Effects that follow the ball of the matching form. */
    public static ParticleEffect iceBallEffect, greenBallEffect;

    private Assets() {}

    public static void load() {
        manager = new AssetManager();
        manager.load(ATLAS, TextureAtlas.class);
        for (String sound : SOUNDS) {
            manager.load(sound, Sound.class);
        }
        for (String music : MUSIC) {
            manager.load(music, Music.class);
        }
        // Blocks until every queued file is loaded, so the atlas lookup below and any later get
        // find their assets.
        manager.finishLoading();
        atlas = manager.get(ATLAS, TextureAtlas.class);

        // Both are libGDX's built-in default font, as separate instances.
        bigFont = new BitmapFont();
        smallFont = new BitmapFont();

        // Every pool comes from pool(), so all fifteen share the same sizes.
        grassWindEmitter = pool();
        snowfallEmitter = pool();
        grassEmitter = pool();
        snowEmitter = pool();
        sandEmitter = pool();
        gatherCoinEmitter = pool();
        rainbowEmitter = pool();
        brickbreakEmitter = pool();
        meatballHitEmitter = pool();
        fireworksEmitter = pool();
        fireworks2Emitter = pool();
        fireworks3Emitter = pool();
        premiumHatGlowEmitter = pool();
        supporterBadgePool = pool();
        unlockEffectPool = pool();
        iceBallEffect = new ParticleEffect();
        greenBallEffect = new ParticleEffect();
    }

    private static ParticleEffectPool pool() {
        // Hands out copies of the empty template effect; the pool starts with room for 4 and keeps
        // at most 20 freed effects, dropping any beyond that.
        return new ParticleEffectPool(new ParticleEffect(), 4, 20);
    }

    /** The named atlas region, or null when the atlas has none of that name. */
    public static TextureRegion findRegion(String name) {
        return atlas.findRegion(name);
    }

    /**
     * The path must be one of those in ATLAS, SOUNDS or MUSIC, asked for with the type it was
     * loaded as; anything else makes the AssetManager throw.
     */
    public static <T> T get(String path, Class<T> type) {
        return manager.get(path, type);
    }

    public static BitmapFont getBigFont() {
        return bigFont;
    }

    public static BitmapFont getSmallFont() {
        return smallFont;
    }
}
