// Stand-in for libGDX's SpriteBatch: keeps colour and projection matrix; draws nothing.
package com.badlogic.gdx.graphics.g2d;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.b_2;
import com.badlogic.gdx.math.Matrix4;
public class SpriteBatch {
    /** projection matrix */
    public Matrix4 g = new Matrix4();
    private final b_2 color = new b_2(1f, 1f, 1f, 1f);
    /** getColor() hands out this copy, refreshed on each call (as the libGDX of this era did). */
    private final b_2 tempColor = new b_2();

    /** Synthetic constructor the decompiler kept as ad((byte) 0). */
    public SpriteBatch(byte unused) {
    }

    /** dispose() */
    public void a() {
    }

    /** begin() */
    public void b() {
    }

    /** end() */
    public void c() {
    }

    /** getColor() */
    public b_2 d() {
        return tempColor.a(color);
    }

    /** setColor(tint) */
    public void a(Color tint) {
        color.a(tint);
    }

    /** setProjectionMatrix(projection) */
    public void a(Matrix4 projection) {
        g = projection;
    }

    /** draw(region, x, y, width, height): draws nothing. */
    public void a(TextureRegion region, float x, float y, float width, float height) {
    }

    /** draw(region, x, y, originX, originY, width, height, scaleX, scaleY, rotation): draws nothing. */
    public void a(TextureRegion region, float x, float y, float originX, float originY, float width, float height,
            float scaleX, float scaleY, float rotation) {
    }
}
