// Stand-in for libGDX's VertexAttribute: nothing is rendered, so nothing is kept.
package com.badlogic.gdx.graphics;

public final class VertexAttribute {
    public VertexAttribute(int usage, int numComponents, String alias) {
    }
}
