// Stand-in for libGDX's AndroidApplicationConfiguration (obfuscated name b_2): the one flag the game sets (q, a
// use-flag such as useWakelock); the stand-in backend has no device to apply it to.
package com.badlogic.gdx.backends.android;

public class b_2 {
    public boolean q;
}
