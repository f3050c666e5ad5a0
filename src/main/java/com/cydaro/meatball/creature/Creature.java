/*
 * Shared platformer body for the player and the enemies: each update turns gravity and
 * acceleration into velocity, then resolves movement against the level's tile grid and its
 * blockers, first vertically and then horizontally. Collision uses four corner sensors rebuilt
 * from the grid by updateSensors. The player dies on hitting grid tiles sideways or a blocker from
 * below unless flashing. Velocity holds a per-frame displacement during resolution and is restored
 * afterwards. An enemy that touches the player hands off to the player's form, and a dying
 * creature turns DEAD after its state time passes 2.3.
 */
package com.cydaro.meatball.creature;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;
import com.cydaro.meatball.GameProgress2;
import com.cydaro.meatball.Hat;
import com.cydaro.meatball.MeatballGame;
import com.cydaro.meatball.assets.Assets;
import com.cydaro.meatball.background.EndlessLevel;
import com.cydaro.meatball.common.MenuActions;
import com.cydaro.meatball.common.RandomUtils;
import com.cydaro.meatball.balls.PlayerBall;
import com.cydaro.meatball.entities.Blocker;
import com.cydaro.meatball.entities.BreakableBlocker;

public abstract class Creature extends Actor
{
    /**
     * Horizontal acceleration per second set by subclasses; update multiplies it by delta before
     * adding it to velocity.
     */
    public float runSpeed = 20;

    public float jumpSpeed = 7;

    public float gravity = -18f;

    /**
     * Default speed cap returned by getMaxSpeed; subclasses may override that method instead.
     */
    public float maxSpeed = 6;

    /**
     * Applied to horizontal velocity in each update with no horizontal acceleration, so 2.0
     * becomes 1.8.
     */
    public float friction = 0.9f;

    public boolean grounded = false;

    public boolean collidedThisFrame = false;

    public boolean flying = false;

    public boolean airJumpAllowed = false;

    public CreatureState state = CreatureState.SPAWN;

    public Direction facing = Direction.RIGHT; //1 is right, -1 is left

    public final Vector2 acceleration = new Vector2();

    /**
     * Units per second outside update; inside update it briefly holds the displacement for the
     * current frame.
     */
    public final Vector2 velocity = new Vector2();

    // 0,1 represent ground, 2,3 represent ceiling
    // 0,3 are left, 1,2 are right
    public Rectangle[] sensors = {new Rectangle(),
                                                new Rectangle(),
                                                new Rectangle(),
                                                new Rectangle()};

    public float cooldown = 0.0f;

    public float groundTime = 0.0f;

    public float scale = 1.0f;

    /**
     * Offset added to the hat's drawing position.
     */
    protected Vector2 drawOffset = new Vector2(0.0f, 0.0f);

    /**
     * Position restored by setVisible; only x and y are written, so z stays 0.
     */
    private Vector3 spawnPoint = new Vector3();

    /**
     * Null for most creatures; when set, draw renders it above the body.
     */
    public Hat hat;

    public Creature(final float x, final float y)
    {
        super();

        setX(x);
        setY(y);
        spawnPoint.x = x;
        spawnPoint.y = y;
        setSize(0.9f, 0.9f);
        // Stays false until the first update decides whether this creature should be simulated.
        updatesEnabled = false;

        // About one creature in twenty gets a random hat; the loop draws again until the pick is
        // not in the filter, which holds only the centurion helmet.
        if (RandomUtils.nextFloat() < 0.05f)
        {
            Array filter = new Array<Hat>();
            filter.add(Hat.HELMET_CENTURION);
            do
            {
                int index = RandomUtils.nextInt(Hat.values().length - 1);
                hat = Hat.values()[index];
            } while (filter.contains(hat, true));
        }
    }

    /**
     * Called on the first enabled update while in SPAWN; this version only switches to WALK.
     */
    public void setWalking(final float delta)
    {
        state = CreatureState.WALK;
    }

    public float getMaxSpeed()
    {
        return maxSpeed;
    }

    @Override
    public void update(final float delta)
    {
        if (this.world != null)
        {
            final EndlessLevel level = this.world;
            // Non-player creatures freeze while the player is spawning, dying or dead; otherwise a
            // creature updates only while its bounds overlap the level's overlayRect.
            updatesEnabled = !((this != level.player && level.player.isInactive()) ? true : !this.bounds
                    .overlaps(level.overlayRect));
        }
        else
        {
            updatesEnabled = true;
        }

        if (updatesEnabled)
        {
            if (state == CreatureState.SPAWN)
            {
                setWalking(delta);
            }

            if (this.world != null)
            {
                // Reset every update and set again whenever a grid sensor overlaps.
                collidedThisFrame = false;
                final PlayerBall player = this.world.player;

                // Nothing moves during a player cutscene or while this creature is inactive, but
                // the dying check below still runs.
                if (!this.isInactive() && !player.cutscene)
                {
                    if (!this.flying)
                    {
                        acceleration.y = gravity;
                    }

                    // acceleration is scaled in place, so the stored value shrinks unless set
                    // again; with runSpeed 20 and delta 1/60, about 0.33 is added to velocity.x.
                    acceleration.scl(delta);

                    velocity.x += acceleration.x;
                    velocity.y += acceleration.y;

                    // Friction applies only in updates without horizontal acceleration.
                    if (acceleration.x == 0)
                    {
                        velocity.x *= friction;
                    }

                    // A bee capped at 1.0 stays at 1.0 however many 0.33 increments it gets.
                    if (velocity.x > getMaxSpeed())
                    {
                        velocity.x = getMaxSpeed();
                    }

                    if (velocity.x < -getMaxSpeed())
                    {
                        velocity.x = -getMaxSpeed();
                    }

                    // From here until the rescale near the end, velocity and its alias pv hold
                    // this frame's displacement rather than a per-second speed.
                    velocity.scl(delta);
                    Vector2 pv = velocity;

                    // With airJumpAllowed, falling moves only 30% of the displacement and
                    // horizontal speed loses 20% per update.
                    if (airJumpAllowed)
                    {
                        if (pv.y < 0)
                        {
                            bounds.y += pv.y * 0.3f;
                        }
                        else
                        {
                            bounds.y += pv.y;
                        }
                        velocity.x *= 0.8f;
                    }
                    else
                    {
                        bounds.y += pv.y;
                    }

                    // Sensors must be rebuilt after the vertical move so they describe the cells
                    // at the new corners.
                    updateSensors();

                    // check ground collisions

                    float correction = 0;
                    // Limits the hard-hat event to one dispatch per update even if both top
                    // sensors overlap.
                    boolean shatterShownThisFrame = false;
                    for (int s = 0; s < sensors.length; s++)
                    {
                        Rectangle sensor = sensors[s];
                        if (this.bounds.overlaps(sensor))
                        {
                            // player is colliding with an object

                            if (s < 2)
                            {
                                // bottom sensors

                                correction = this.bounds.y - (sensor.y + sensor.height);
                            }
                            else
                            {
                                // top sensors
                                correction = this.bounds.y + this.bounds.height - sensor.y;
                                if (!shatterShownThisFrame && this instanceof PlayerBall)
                                {
                                    shatterShownThisFrame = true;
                                    if (GameProgress2.get().currentProduct.equals(Hat.HARD_HAT))
                                    {
                                        MeatballGame.getInstance().dispatchEvent(MenuActions.didntFeelAThingAction);
                                    }
                                }
                            }
                            // A body at y 2.9 over a ground cell at y 2 gives a correction of
                            // -0.1, so subtracting it lifts the body to 3.0; a top hit gives a
                            // positive correction that pushes it down.
                            this.bounds.y -= correction;

                            // Only downward motion counts as landing; running and sliding states
                            // are kept, so touching ground does not cancel them.
                            if (pv.y < 0)
                            {
                                // bottom collision
                                if (!grounded)
                                {
                                    onLand();
                                }

                                if ((state != CreatureState.DYING)
                                    && (state != CreatureState.SPAWN)
                                    && !isRunning()
                                    && !isSliding())
                                {
                                    state = Math.abs(acceleration.x) > 0.1f ? CreatureState.WALK : CreatureState.IDLE;
                                }
                            }
                            // Vertical motion is cleared on any sensor hit, ceiling hits included.
                            pv.y = 0;

                            // onCollide runs once per overlapping sensor, so up to four times in
                            // one update.
                            onCollide(delta);
                            collidedThisFrame = true;
                        }
                    }

                    // Only blockers whose needsRemoval()
                    // returns true take part in collision.
                    Array blockers = this.world.blockers;
                    boolean deleteCreature = false;
                    for (int b = 0; b < blockers.size; b++)
                    {
                        Blocker blocker = (Blocker) blockers.get(b);
                        if (blocker.needsRemoval())
                        {
                            Rectangle bb = blocker.bounds;

                            if (this.bounds.overlaps(bb))
                            {
                                //player or enemy is colliding with a wall
                                boolean up = false;
                                // Downward motion snaps the body 0.02 above the blocker; otherwise
                                // it snaps 0.01 below and counts as a hit from underneath.
                                if (velocity.y < 0)
                                {
                                    // we are landing on top of a wall
                                    this.bounds.y = bb.y + bb.height + 0.02f;
                                    if (!grounded)
                                    {
                                        onLand();
                                    }

                                    if ((state != CreatureState.DYING)
                                        && (state != CreatureState.SPAWN)
                                        && (state != CreatureState.RUN)
                                        && (state != CreatureState.SLIDE))
                                    {
                                        state = Math.abs(acceleration.x) > 0.1f ? CreatureState.WALK : CreatureState.IDLE;
                                    }
                                }
                                else
                                {
                                    // bottom of wall, top of player

                                    this.bounds.y = bb.y - this.bounds.height - 0.01f;
                                    up = true;
                                }
                                velocity.y = 0;
                                // A non-flashing player hitting a blocker from below dies; the
                                // break skips the remaining blockers and the whole horizontal
                                // pass.
                                if (this == player && up && !player.flashing)
                                {
                                    player.die(true);
                                    deleteCreature = true;
                                    break;
                                }
                            }
                        }
                    }
                    if (!deleteCreature)
                    {
                        // The horizontal move is applied only after vertical resolution, so each
                        // axis is resolved on its own.
                        this.bounds.x += pv.x;
                        updateSensors();
                        boolean shouldDeleteCreature = false;
                        for (int s = 0; s < sensors.length; s++)
                        {
                            Rectangle sensor = sensors[s];
                            if (this.bounds.overlaps(sensor))
                            {
                                // we got a wall problem
                                if (pv.x < 0)
                                {
                                    // we're colliding with the right side of some dirt
                                    this.bounds.x = sensor.x + sensor.width + 0.01f;
                                }
                                else
                                {
                                    // we're colliding with the left side of some dirt
                                    this.bounds.x = sensor.x - this.bounds.width - 0.01f;
                                }

                                // A non-flashing player touching grid tiles sideways dies; other
                                // creatures are only pushed out by 0.01 units and stopped.
                                if (this == player && !player.flashing)
                                {
                                    player.die(true);
                                    pv.x = 0;
                                    shouldDeleteCreature = true;
                                    break;
                                }

                                pv.x = 0;
                            }
                        }

                        if (!shouldDeleteCreature)
                        {
                            // Check with blockers
                            for (int b = 0; b < blockers.size; b++)
                            {
                                Blocker blocker = (Blocker) blockers.get(b);
                                // The horizontal pass uses the same blocker filter as the vertical
                                // one.
                                if (blocker.needsRemoval())
                                {
                                    Rectangle bb = blocker.bounds;

                                    if (this.bounds.overlaps(bb))
                                    {
                                        if (velocity.x < 0)
                                        {
                                            // we're colliding with the right side of a wall
                                            this.bounds.x = bb.x + bb.width + 0.01f;
                                        }
                                        else
                                        {
                                            // we're colliding with the left side of a wall
                                            this.bounds.x = bb.x - this.bounds.width - 0.01f;
                                        }

                                        velocity.x = 0;

                                        if (this == player)
                                        {
                                            // Only a running player breaks a BreakableBlocker;
                                            // other creatures stop against it, and a player that
                                            // is neither running nor flashing dies.
                                            if (player.isRunning() && blocker instanceof BreakableBlocker)
                                            {
                                                // brick box

                                                float distance = ((BreakableBlocker) blocker).getX()
                                                                 - ((BreakableBlocker) blocker).world.player.jumpStartX;
                                                // A blocker less than 1.1 units past the player's
                                                // jumpStartX sends a close-call event; a blocker at
                                                // 10.5 with jumpStartX 9.6 gives 0.9.
                                                if (distance < 1.1f)
                                                {
                                                    MeatballGame.getInstance().dispatchEvent(MenuActions.closeCallAction);
                                                }

                                                ((BreakableBlocker) blocker).world.setZoom(0.04f);
                                                ((BreakableBlocker) blocker).world.shake(0.4f);
                                                ((BreakableBlocker) blocker).expired = true;

                                                // The break effect is placed at the blocker's
                                                // centre.
                                                final EndlessLevel level = ((BreakableBlocker) blocker).world;
                                                ParticleEffectPool.PooledEffect m5 = Assets.brickbreakEmitter.obtain();
                                                level.addEffect(m5, blocker.getX() + blocker.getWidth() / 2.0f,
                                                                blocker.getY() + blocker.getHeight() / 2.0f);

                                                if (MeatballGame.soundsEnabled)
                                                {
                                                    Assets.get("data/sounds/brickbreak.mp3", Sound.class).play();
                                                }
                                            }
                                            else if (!player.flashing)
                                            {
                                                player.die(true);
                                                shouldDeleteCreature = true;
                                                break;
                                            }
                                        }
                                    }
                                }
                            }

                            // Position follows bounds only when no death ended the pass; after a
                            // death the old position is kept.
                            setX(this.bounds.x);
                            setY(this.bounds.y);
                        }
                    }

                    // The threshold is compared with this frame's displacement, not a per-second
                    // speed, because the rescale comes after.
                    if ((velocity.y < -0.05f || velocity.y > 0.05f))
                    {
                        grounded = false;
                    }

                    // Restores velocity to units per second for the next update and for callers
                    // such as jump.
                    pv.scl(1.0f / delta);

                    // An enemy touching an active, non-flashing player passes itself to the
                    // player's form and returns, skipping the dying check and super.update for
                    // this update.
                    if (this != player && !player.isInactive())
                    {
                        if (this.overlaps(player))
                        {
                            if (!player.flashing)
                            {
                                player.form.onCollide(this);
                                return;
                            }
                        }
                    }
                }
            }

            if (this.isDying())
            {
                // A dying creature becomes DEAD once its state time passes 2.3, which makes
                // isFinished true.
                if (this.getStateTime() > 2.3f)
                {
                    state = CreatureState.DEAD;
                }
            }
        }

        super.update(delta);
    }

    public final boolean isRunning()
    {
        // JUMP_FAST counts as running because jump sets it when leaving from RUN.
        return (state == CreatureState.RUN) || (state == CreatureState.JUMP_FAST);
    }

    public void onCollide(final float delta)
    {
    }

    /**
     * Called from update while velocity holds the per-frame displacement, so the speed thresholds
     * are per-frame distances.
     */
    public void onLand()
    {
        grounded = true;
        if (!airJumpAllowed)
        {
            final float speed = (float) Math.sqrt(velocity.x * velocity.x + velocity.y * velocity.y);
            final EndlessLevel level = this.world;

            float x = this.getX();
            float y = this.getY();

            // A landing displacement of 0.2 spawns two dust effects; below 0.1 there are none, and
            // from 0.25 up there are three.
            if (speed < 0.1f)
            {
                // no dirt for slow landings
            }
            else if (speed < 0.175f)
            {
                level.addEffect(level.landingDustPool.obtain(), x, y);
            }
            else if (speed < 0.25f)
            {
                level.addEffect(level.landingDustPool.obtain(), x, y);
                level.addEffect(level.landingDustPool.obtain(), x, y);
            }
            else
            {
                level.addEffect(level.landingDustPool.obtain(), x, y);
                level.addEffect(level.landingDustPool.obtain(), x, y);
                level.addEffect(level.landingDustPool.obtain(), x, y);
            }
        }
    }

    /**
     * Rebuilds the four corner sensors from the level grid, which is indexed by column and then by
     * row counted from the top.
     */
    private void updateSensors()
    {
        // Bounds of (3.4, 2.7, 0.9, 0.9) give the corner cells (3,2), (4,2), (4,3) and (3,3).
        int x1 = (int) bounds.x, y1 = (int) Math.floor(bounds.y);
        int x2 = (int) (bounds.x + bounds.width), y2 = (int) Math.floor(bounds.y);
        int x3 = (int) (bounds.x + bounds.width), y3 = (int) (bounds.y + bounds.height);
        int x4 = (int) (bounds.x), y4 = (int) (bounds.y + bounds.height);

        final int[][] grid = this.world.grid;

        try
        {
            // All four lookups happen before any sensor is set, so an index outside the grid
            // leaves every sensor as it was on the last update.
            int t1 = grid[x1][grid[0].length - 1 - y1];
            int t2 = grid[x2][grid[0].length - 1 - y2];
            int t3 = grid[x3][grid[0].length - 1 - y3];
            int t4 = grid[x4][grid[0].length - 1 - y4];

            // A nonzero cell becomes a one-unit sensor at that cell; an empty cell gets a
            // zero-size sensor at -1,-1.
            if (t1 != 0)
            {
                sensors[0].set(x1, y1, 1.0f, 1.0f);
            }
            else
            {
                sensors[0].set(-1, -1, 0.0f, 0.0f);
            }

            if (t2 != 0)
            {
                sensors[1].set(x2, y2, 1.0f, 1.0f);
            }
            else
            {
                sensors[1].set(-1, -1, 0.0f, 0.0f);
            }

            if (t3 != 0)
            {
                sensors[2].set(x3, y3, 1.0f, 1.0f);
            }
            else
            {
                sensors[2].set(-1, -1, 0.0f, 0.0f);
            }

            if (t4 != 0)
            {
                sensors[3].set(x4, y4, 1.0f, 1.0f);
            }
            else
            {
                sensors[3].set(-1, -1, 0.0f, 0.0f);
            }
        }
        catch (ArrayIndexOutOfBoundsException e)
        {
            // Only the player dies on leaving the grid; other creatures keep their old sensors.
            Gdx.app.log("Creature", "Creature went off screen");
            if (this instanceof PlayerBall)
            {
                ((PlayerBall) this).die(true);
            }
        }
    }

    /**
     * A normal jump at jumpSpeed succeeds only when grounded or when air jumps are allowed.
     */
    public final boolean tryJump()
    {
        return jump(false, jumpSpeed);
    }

    /**
     * force skips the grounded check but not the inactive check; the chosen state records whether
     * the jump started from running or sliding.
     */
    public boolean jump(final boolean force, final float speed)
    {
        if ((force || grounded || airJumpAllowed) && !this.isInactive())
        {
            if (state == CreatureState.RUN)
            {
                state = CreatureState.JUMP_FAST;
            }
            else if (this.isSliding())
            {
                state = CreatureState.JUMP_SLIDE;
            }
            else
            {
                state = CreatureState.JUMP;
            }

            // jump runs outside update's displacement window, so speed is in units per second.
            velocity.y = speed;

            if (MeatballGame.soundsEnabled)
            {
                Assets.get("data/sounds/jump.mp3", Sound.class).play(0.4f);
            }

            // Eight twirls and five puffs are scattered around the take-off point, the puffs half
            // a unit lower.
            for (int i = 0; i < 8; i++)
            {
                float smokeX = getX() + RandomUtils.nextFloatScaled(1.5f);
                float smokeY = getY() + RandomUtils.nextFloatScaled(0.4f);
                this.world.spawnSmokeTwirl(smokeX, smokeY, 0.5f);
            }
            for (int i = 0; i < 5; i++)
            {
                float smokeX = getX() + RandomUtils.nextFloatScaled(1);
                float smokeY = getY() - 0.5f + RandomUtils.nextFloatScaled(0.4f);
                this.world.spawnSmokePuff(smokeX, smokeY, 0.5f);
            }
            return true;
        }
        return false;
    }

    public final boolean isInactive()
    {
        // SPAWN counts as inactive alongside DYING and DEAD; update leaves it by calling
        // setWalking before the physics check.
        return (state == CreatureState.DYING) || (state == CreatureState.DEAD) || (state == CreatureState.SPAWN);
    }

    public final boolean isSliding()
    {
        return (state == CreatureState.SLIDE) || (state == CreatureState.JUMP_SLIDE);
    }

    protected final boolean isDying()
    {
        return (state == CreatureState.DYING);
    }

    @Override
    public boolean isFinished()
    {
        return state == CreatureState.DEAD;
    }

    /**
     * Puts the creature back at its spawn point, walking and at rest, whatever value is passed.
     */
    @Override
    public void setVisible(final boolean visible)
    {
        position.set(spawnPoint);
        bounds.x = position.x;
        bounds.y = position.y;

        state = CreatureState.WALK;
        acceleration.set(0, 0);
        velocity.set(0, 0);
    }

    @Override
    public void draw(final float delta, final SpriteBatch batch)
    {
        super.draw(delta, batch);

        if ((hat != null) && !Hat.NONE.equals(hat))
        {
            float y = this.getY();
            float w = this.getWidth();
            float x = 0;
            // Facing left flips the hat by drawing it with a negative width from the right edge;
            // the two caps are never flipped.
            if (Direction.LEFT.equals(this.facing)
                && !Hat.CAP_BLUE.equals(hat)
                && !Hat.CAP_GREEN.equals(hat))
            {
                w *= -1;
                x = this.getX() + this.getWidth();
            }
            else
            {
                x = this.getX();
            }
            x += drawOffset.x;
            // With bounceModifier 0, drawOffset.y -0.1 and scaleY 1.1, the hat sits 0.44 above the
            // creature's y.
            y += (0.5f + hat.bounceModifier + drawOffset.y) * scaleY;

            if ((hat != null) && !Hat.NONE.equals(hat))
            {
                TextureRegion creatureHat = Assets.findRegion(hat.assetName);
                // The hat uses the scale field, not scaleX or scaleY, so squash tweens move it but
                // do not resize it.
                batch.draw(creatureHat, x, y, 0.5f, 0.5f, w, this.getHeight(), scale, scale, rotation);
            }
        }
    }
}
