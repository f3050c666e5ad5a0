// Stand-in for libGDX's Mesh (obfuscated name i): keeps its vertices, renders nothing.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.graphics.glutils.o;

public class i {
    /** Stand-in for libGDX's VertexData: holds the vertex floats. */
    public static final class VertexData {
        public float[] vertices = new float[0];

        /** setVertices(array, count) */
        public void a(float[] source, int count) {
            vertices = java.util.Arrays.copyOf(source, count);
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
