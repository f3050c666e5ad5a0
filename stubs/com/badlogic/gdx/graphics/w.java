// Stand-in for libGDX's VertexAttribute (obfuscated name w): nothing is rendered, so nothing is kept.
package com.badlogic.gdx.graphics;

public final class w {
    public w(int usage, int numComponents, String alias) {
    }
}
