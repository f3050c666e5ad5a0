// Stand-in for libGDX's MapLayer under its obfuscated name e (a = name, d = objects).
package com.badlogic.gdx.d;

public class e {

    public String a = "";
    public final h d = new h();
}
