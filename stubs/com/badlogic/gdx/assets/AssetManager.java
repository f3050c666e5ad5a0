// Stand-in for libGDX's AssetManager: queues assets by path and type and loads them on update()/finishLoading();
// texture atlases are parsed from their files, Music and Sound become silent stand-ins that open no file.
package com.badlogic.gdx.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.SilentMusic;
import com.badlogic.gdx.audio.SilentSound;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class AssetManager {

    private final Map<String, Class<?>> queue = new LinkedHashMap<>();
    private final Map<String, Object> assets = new HashMap<>();

    public <T> void load(String path, Class<T> type) {
        if (!assets.containsKey(path)) queue.putIfAbsent(path, type);
    }

    /** Loads the next queued asset; true once nothing is left to load. */
    public boolean update() {
        Iterator<Map.Entry<String, Class<?>>> next = queue.entrySet().iterator();
        if (next.hasNext()) {
            Map.Entry<String, Class<?>> entry = next.next();
            next.remove();
            assets.put(entry.getKey(), create(entry.getKey(), entry.getValue()));
        }
        return queue.isEmpty();
    }

    public void finishLoading() {
        while (!update()) {
        }
    }

    public <T> T get(String path, Class<T> type) {
        Object asset = assets.get(path);
        if (!type.isInstance(asset)) throw new RuntimeException("no " + type.getSimpleName() + " was loaded from " + path);
        return type.cast(asset);
    }

    private static Object create(String path, Class<?> type) {
        if (type == TextureAtlas.class) return new TextureAtlas(Gdx.files.internal(path));
        if (type == Music.class) return new SilentMusic();
        if (type == Sound.class) return new SilentSound();
        // Types libGDX loads by default, such as Texture or BitmapFont, throw here.
        throw new RuntimeException("No loader for type " + type.getName() + ": " + path);
    }
}
