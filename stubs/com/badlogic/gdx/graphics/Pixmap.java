// Stand-in for libGDX's Pixmap: keeps the encoded bytes; reads width/height from a PNG header, else 1x1.
package com.badlogic.gdx.graphics;
public class Pixmap {
    public enum Format {
        RGBA8888
    }

    public final byte[] bytes;
    public final int width;
    public final int height;

    public Pixmap(byte[] encoded, int length) {
        bytes = java.util.Arrays.copyOf(encoded, length);
        boolean png = length >= 24 && (bytes[0] & 0xff) == 0x89 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G'
                && bytes[12] == 'I' && bytes[13] == 'H' && bytes[14] == 'D' && bytes[15] == 'R';
        // Non-PNG bytes give 1x1 here; libGDX would decode them or throw.
        width = png ? readInt(16) : 1;
        height = png ? readInt(20) : 1;
    }

    /** dispose(): holds no native memory to release. */
    public void dispose() {
    }

    private int readInt(int at) {
        return ((bytes[at] & 0xff) << 24) | ((bytes[at + 1] & 0xff) << 16) | ((bytes[at + 2] & 0xff) << 8) | (bytes[at + 3] & 0xff);
    }
}
