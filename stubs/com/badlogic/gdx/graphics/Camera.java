// Stand-in for libGDX's Camera: position, viewport size, matrices, update and unproject.
package com.badlogic.gdx.graphics;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;
public abstract class Camera {
    public final Vector3 position = new Vector3();
    public final Matrix4 projection = new Matrix4();
    /** combined (projection * view) */
    public final Matrix4 combined = new Matrix4();
    public float viewportWidth;
    public float viewportHeight;
    /** near and far clipping planes */
    public float near = 1f;
    public float far = 100f;

    /** update(): a real camera recomputes its matrices here; the stand-in renderer reads none, so they stay as they are. */
    public abstract void update();

    /** Scale from viewport units to world units (1 for a plain camera). */
    protected float viewScale() {
        return 1f;
    }

    /**
     * unproject(screenCoords): screen pixels (x right, y down, full Gdx.graphics surface) to world
     * coordinates, for a camera looking down -z without rotation.
     */
    public Vector3 unproject(Vector3 screen) {
        float w = Gdx.graphics.getWidth();
        float h = Gdx.graphics.getHeight();
        float ndcX = 2f * screen.x / w - 1f;
        float ndcY = 2f * (h - screen.y) / h - 1f;
        float s = viewScale();
        float z = screen.z;
        // Uses only position and viewport size, ignoring direction; libGDX inverts the combined
        // matrix instead.
        screen.x = position.x + ndcX * viewportWidth * s * 0.5f;
        screen.y = position.y + ndcY * viewportHeight * s * 0.5f;
        screen.z = position.z - (near + z * (far - near));
        return screen;
    }
}
