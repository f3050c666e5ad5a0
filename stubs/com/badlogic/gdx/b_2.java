// Stand-in for libGDX's Application.ApplicationType under its obfuscated name b_2: a holder of the same enum constants,
// so that getType() compares equal whichever name the code writes.
package com.badlogic.gdx;

public final class b_2 {

    public static final Application.ApplicationType Android = Application.ApplicationType.Android;
    public static final Application.ApplicationType Desktop = Application.ApplicationType.Desktop;

    private b_2() {
    }
}
