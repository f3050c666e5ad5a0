/*
 * Base game actor that links to its level, tints its own drawing and can expire after a countdown.
 * Draw swaps the batch colour to the tint only around the parent draw and the drawExtras hook,
 * then puts the old colour back. Update counts lifetime down only while timed is set.
 */
package com.cydaro.meatball.creature;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.cydaro.meatball.background.EndlessLevel;

public class Actor extends com.cydaro.scene.Actor
{
    public EndlessLevel world;

    public boolean timed = false;

    /**
     * Seconds left before expired is set; it only goes down while timed is true.
     */
    public float lifetime = 5;

    public boolean expired = false;

    public Color tint = new Color().set(Color.WHITE);

    /** The batch colour from before this actor's tint, copied because the batch hands out a shared object. */
    private final Color previousColor = new Color();

    public Actor()
    {
        this.width = 1;
        this.height = 1;
    }

    public void drawExtras(final float delta, final SpriteBatch batch)
    {

    }

    @Override
    public void draw(final float delta, final SpriteBatch batch)
    {
        // apply this actor's tint for the duration of the draw
        Color previous = null;
        // When the batch already has the tint colour, no swap happens and previous stays null, so
        // nothing is restored afterwards.
        if (!batch.getColor().equals(tint))
        {
            previous = previousColor.set(batch.getColor());
            batch.setColor(tint);
        }
        super.draw(delta, batch);
        drawExtras(delta, batch);
        if (previous != null)
        {
            batch.setColor(previous);
        }
    }

    /**
     * Resizes the collision rectangle at the current position; the width and height fields are
     * left as they are.
     */
    public final void setSize(final float width, final float height)
    {
        bounds.set(position.x, position.y, width, height);
    }

    public final boolean overlaps(final Actor other)
    {
        Rectangle otherBounds = other.bounds;
        return bounds.overlaps(otherBounds);
    }

    public void loadAssets()
    {

    }

    public final void setScale(final float scale)
    {
        this.scaleX = scale;
        this.scaleY = scale;
    }

    @Override
    public void update(final float delta)
    {
        super.update(delta);

        if (this.timed)
        {
            lifetime -= delta;
            // With lifetime 5 and updates of 1/60 s, expired turns true after 300 updates and then
            // stays true.
            if (lifetime <= 0)
            {
                this.expired = true;
            }
        }
    }
}
