// Stand-in for libGDX's Mesh: renders nothing.
package com.badlogic.gdx.graphics;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
public class Mesh {
    /** Stand-in for libGDX's VertexData: nothing is rendered, so the vertices are not kept. */
    public static final class VertexData {
        public void setVertices(float[] source, int count) {
        }
    }

    public final VertexData vertices = new VertexData();

    public Mesh(boolean isStatic, int maxVertices, VertexAttribute... attributes) {
    }

    /** render(shader, primitiveType, count): draws nothing. */
    public void render(ShaderProgram shader, int primitiveType, int count) {
    }

    public void dispose() {
    }
}
