// Stand-in for libGDX's MapObject under its obfuscated name g (a = name, c = properties).
package com.badlogic.gdx.d;

public class g {

    public String a = "";
    public final i c = new i();
}
