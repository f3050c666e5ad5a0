package com.cydaro.meatball.creature;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.cydaro.meatball.background.EndlessLevel;

/**
 * Adds the level, tint, a timed lifetime and an expiry flag to the engine actor.
 */
public class Actor extends com.cydaro.scene.Actor
{
    public EndlessLevel world;

    public boolean timed = false;

    public float lifetime = 5;

    public boolean expired = false;

    public com.badlogic.gdx.graphics.b_2 tint = new com.badlogic.gdx.graphics.b_2().a(com.badlogic.gdx.graphics.b_2.c);

    /** The batch colour from before this actor's tint, copied because the batch hands out a shared object. */
    private final com.badlogic.gdx.graphics.b_2 previousColor = new com.badlogic.gdx.graphics.b_2();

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
        com.badlogic.gdx.graphics.b_2 previous = null;
        // Tint is set only when it differs from the batch's current colour, and the previous
        // colour is restored afterwards.
        if (!batch.d().equals(tint))
        {
            previous = previousColor.a(batch.d());
            batch.a(tint);
        }
        super.draw(delta, batch);
        drawExtras(delta, batch);
        if (previous != null)
        {
            batch.a(previous);
        }
    }

    public final void setSize(final float width, final float height)
    {
        // Keeps the current position and changes only the size.
        bounds.a(velocity.a, velocity.b, width, height);
    }

    public final boolean overlaps(final Actor other)
    {
        Rectangle otherBounds = other.bounds;
        return bounds.a(otherBounds);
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
            // A timed actor expires once its lifetime reaches zero, e.g. 1.0 runs out after about
            // one second.
            lifetime -= delta;
            if (lifetime <= 0)
            {
                this.expired = true;
            }
        }
    }
}
