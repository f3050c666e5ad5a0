// Stand-in for libGDX's AndroidApplicationConfiguration: the one flag the game sets (q, a
// use-flag such as useWakelock); the stand-in backend has no device to apply it to.
package com.badlogic.gdx.backends.android;
public class AndroidApplicationConfiguration {
    public boolean useImmersiveMode;
}
