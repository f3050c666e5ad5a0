// Stand-in for libGDX's Net.HttpRequest under its obfuscated name t: a = method, b = url, d = timeout in ms.
package com.badlogic.gdx;

public class t {

    public final String a;
    public String b;
    public int d;

    public t(String method) {
        this.a = method;
    }
}
