// Stand-in for libGDX's SpriteBatch: keeps colour and projection matrix; draws nothing.
package com.badlogic.gdx.graphics.g2d;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Matrix4;
public class SpriteBatch {
    /** projection matrix */
    public Matrix4 projectionMatrix = new Matrix4();
    private final Color color = new Color(1f, 1f, 1f, 1f);
    /** getColor() hands out this copy, refreshed on each call (as the libGDX of this era did). */
    private final Color tempColor = new Color();

    public SpriteBatch() {
    }

    public void dispose() {
    }

    public void begin() {
    }

    public void end() {
    }

    public Color getColor() {
        return tempColor.set(color);
    }

    public void setColor(Color tint) {
        color.set(tint);
    }

    public void setProjectionMatrix(Matrix4 projection) {
        // Keeps the caller's Matrix4 itself; libGDX copies its values into its own matrix.
        projectionMatrix = projection;
    }

    /** draw(region, x, y, width, height): draws nothing. */
    public void draw(TextureRegion region, float x, float y, float width, float height) {
    }

    /** draw(region, x, y, originX, originY, width, height, scaleX, scaleY, rotation): draws nothing. */
    public void draw(TextureRegion region, float x, float y, float originX, float originY, float width, float height,
            float scaleX, float scaleY, float rotation) {
    }
}
