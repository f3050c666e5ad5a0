// Stand-in for libGDX's AndroidFileHandle of type Internal: a file read from the Android assets (read only).
package com.badlogic.gdx.backends.android;

import android.content.res.AssetManager;

import com.badlogic.gdx.files.FileHandle;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

/**
 * exists() and delete() are inherited and act on a relative disk path, not on the assets as
 * libGDX's internal handles do.
 */
public class AssetFileHandle extends FileHandle {
    private final AssetManager assets;
    private final String assetPath;

    AssetFileHandle(AssetManager assets, String path) {
        super(new File(path));
        this.assets = assets;
        this.assetPath = path.replace('\\', '/');
    }

    @Override
    public InputStream read() {
        try {
            return assets.open(assetPath);
        } catch (IOException e) {
            throw new UncheckedIOException("Error reading internal file: " + assetPath, e);
        }
    }

    @Override
    public String path() {
        return assetPath;
    }
}
