// Stand-in for libGDX's FileHandle: a local file on disk; the Android backend subclasses it for
// internal files read from the app's assets.
package com.badlogic.gdx.files;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

public class FileHandle {

    protected final File file;

    public FileHandle(File file) {
        this.file = file;
    }

    public File file() {
        return file;
    }

    /** Path with forward slashes, as given. */
    public String path() {
        return file.getPath().replace('\\', '/');
    }

    public boolean exists() {
        return file.exists();
    }

    public boolean delete() {
        return file.delete();
    }

    public InputStream read() {
        try {
            return new FileInputStream(file);
        } catch (IOException e) {
            // libGDX throws GdxRuntimeException on a read failure. This stub throws
            // UncheckedIOException, so code catching the former misses it.
            throw new UncheckedIOException("Error reading file: " + path(), e);
        }
    }

    public byte[] readBytes() {
        try (InputStream in = read()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1;)
                out.write(buffer, 0, n);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException("Error reading file: " + path(), e);
        }
    }

    public String readString() {
        return new String(readBytes(), StandardCharsets.UTF_8);
    }
}
