// Stand-in for libGDX's Pixmap.Format (obfuscated name n).
package com.badlogic.gdx.graphics;

public enum n {
    Alpha, Intensity, LuminanceAlpha, RGB565, RGBA4444, RGB888, RGBA8888
}
