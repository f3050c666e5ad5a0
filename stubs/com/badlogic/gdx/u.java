// Stand-in for libGDX's Net.HttpResponse under its obfuscated name u (a = getResult).
package com.badlogic.gdx;

public interface u {

    byte[] a();
}
