// Stand-in for libGDX's VertexAttribute (obfuscated name w): usage, component count and alias.
package com.badlogic.gdx.graphics;

public final class w {
    public final int usage;
    public final int numComponents;
    public final String alias;

    public w(int usage, int numComponents, String alias) {
        this.usage = usage;
        this.numComponents = numComponents;
        this.alias = alias;
    }
}
