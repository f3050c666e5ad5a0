// Stand-in for libGDX's Gdx under its obfuscated name h (a = app, b = graphics, d = input, g = gl); the backend
// fills it together with Gdx.
package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL20;

public final class h {

    public static Application a;
    public static Graphics b;
    public static Input d;
    public static GL20 g;

    private h() {
    }
}
