// Stand-in for libGDX's Mesh (obfuscated name i): renders nothing.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.graphics.glutils.o;

public class i {
    /** Stand-in for libGDX's VertexData: nothing is rendered, so the vertices are not kept. */
    public static final class VertexData {
        /** setVertices(array, count) */
        public void a(float[] source, int count) {
        }
    }

    /** vertices */
    public final VertexData b = new VertexData();

    public i(boolean isStatic, int maxVertices, w... attributes) {
    }

    /** render(shader, primitiveType, count): draws nothing. */
    public void a(o shader, int primitiveType, int count) {
    }

    /** dispose() */
    public void a() {
    }
}
