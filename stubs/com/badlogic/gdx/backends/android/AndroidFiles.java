// Stand-in for libGDX's AndroidFiles: internal files are the Android assets, local files live in the app's files folder.
package com.badlogic.gdx.backends.android;

import android.content.res.AssetManager;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.files.FileHandle;

import java.io.File;

public class AndroidFiles implements Files {
    private final AssetManager assets;
    private final File localRoot;

    AndroidFiles(AssetManager assets, File localRoot) {
        this.assets = assets;
        this.localRoot = localRoot;
    }

    @Override
    public FileHandle internal(String path) {
        return new AssetFileHandle(assets, path);
    }

    @Override
    public FileHandle local(String path) {
        return new FileHandle(new File(localRoot, path));
    }
}
