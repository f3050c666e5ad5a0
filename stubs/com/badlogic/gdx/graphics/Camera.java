// Stand-in for libGDX's Camera: position, viewport size, matrices, update and unproject.
package com.badlogic.gdx.graphics;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.math.n;
public abstract class Camera {
    /** position */
    public final n a = new n();
    /** projection */
    public final Matrix4 d = new Matrix4();
    /** combined (projection * view) */
    public final Matrix4 f = new Matrix4();
    /** viewportWidth */
    public float j;
    /** viewportHeight */
    public float k;
    /** near and far clipping planes */
    public float near = 1f;
    public float far = 100f;

    /** update(): a real camera recomputes its matrices here; the stand-in renderer reads none, so they stay as they are. */
    public abstract void a();

    /** Scale from viewport units to world units (1 for a plain camera). */
    protected float viewScale() {
        return 1f;
    }

    /**
     * unproject(screenCoords): screen pixels (x right, y down, full Gdx.graphics surface) to world
     * coordinates, for a camera looking down -z without rotation.
     */
    public Vector3 a(Vector3 screen) {
        float w = Gdx.graphics.getWidth();
        float h = Gdx.graphics.getHeight();
        float ndcX = 2f * screen.a / w - 1f;
        float ndcY = 2f * (h - screen.b) / h - 1f;
        float s = viewScale();
        float z = screen.c;
        screen.a = a.a + ndcX * j * s * 0.5f;
        screen.b = a.b + ndcY * k * s * 0.5f;
        screen.c = a.c - (near + z * (far - near));
        return screen;
    }
}
