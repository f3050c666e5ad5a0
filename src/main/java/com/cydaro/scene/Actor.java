/*
 * Base node of a scene tree. Each actor has position, size, scale, rotation, alpha and an ordered
 * list of children. It also holds a Timeline of named timers seeded with stateTimer, and an
 * AnimationManager whose tween manager is exposed as tweens. update first recurses into the
 * children and drops any that report finished, then advances the actor's own timers and
 * animations. draw only recurses into the children. Parent links are set only by addChild.
 */
package com.cydaro.scene;

import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ArrayMap;
import com.cydaro.engine.state.AnimationManager;
import com.cydaro.engine.state.Timeline;
import com.cydaro.engine.state.TimelineEntry;
import com.cydaro.engine.state.Timing;

public abstract class Actor {
    public final Vector3 position = new Vector3();
    public final Rectangle bounds = new Rectangle();
    public float width;
    public float height;
    public float scaleX = 1f;
    public float scaleY = 1f;
    public float rotation = 0f;
    public float alpha = 1f;
    /**
     * When false, update skips children, timers and animations entirely; draw is not affected.
     */
    public boolean updatesEnabled = true;
    public final Array<Actor> children = new Array<>();
    protected Actor parent;
    public final Timeline timers;
    public String name;
    public final AnimationManager animations;
    /** The same tween manager as animations.actions. */
    public final TweenManager tweens;

    /**
     * Seeds the timeline with stateTimer at 0, so the state-time accessors find an entry.
     */
    public Actor() {
        Timeline timeline = new Timeline();
        timeline.add("stateTimer", Timing.DEFAULT, 0f);
        timers = timeline;
        animations = new AnimationManager();
        tweens = animations.actions;
    }

    public float getX() {
        return position.x;
    }

    public void setX(float x) {
        position.x = x;
    }

    public float getY() {
        return position.y;
    }

    public void setY(float y) {
        position.y = y;
    }

    public final void setPosition(float x, float y) {
        position.set(x, y, 0);
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public final void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public final float getStateTime() {
        if(!"stateTimer".equals("stateTimer")) {
            for(int i = 0; i < timers.variables.size; i++) {
                if(timers.variables.getKeyAt(i).name.equals("stateTimer")) {
                    return timers.variables.getValueAt(i).value;
                }
            }
            return 0f;
        }
        return timers.variables.getKeyAt(Timeline.STATE_TIMER).value;
    }

    /**
     * Scans the entries by name for stateTimer and writes elapsed into its value, creating the
     * entry in place if its slot is null. Nothing happens if there is no stateTimer entry.
     */
    public final void setStateTime(float elapsed) {
        int i = 0;
        while(i < timers.variables.size) {
            if(!timers.variables.getKeyAt(i).name.equals("stateTimer")) {
                i++;
                continue;
            }

            TimelineEntry entry = timers.variables.getValueAt(i);
            if(entry == null) {
                entry = new TimelineEntry();
                ArrayMap variables = timers.variables;
                if(i >= variables.size) {
                    throw new IndexOutOfBoundsException(String.valueOf(i));
                }
                variables.values[i] = entry;
            }
            entry.value = elapsed;
            break;
        }
    }

    /**
     * Overridable accessor that getTweenManager and getTweens both route through.
     */
    public TweenManager getAnimation() {
        return animations.actions;
    }

    public final TweenManager getTweenManager() {
        return getAnimation();
    }

    public final TweenManager getTweens() {
        return getAnimation();
    }

    public final Actor getParent() {
        return parent;
    }

    /**
     * The identity check (true) stops a child from being added twice. A child that already belongs
     * to another parent is not removed from that parent's list.
     */
    public final void addChild(Actor child) {
        if(!children.contains(child, true)) {
            child.parent = this;
            children.add(child);
        }
    }

    /**
     * Returns true unless overridden; update removes children based on isFinished, not on this
     * method.
     */
    public boolean needsRemoval() {
        return true;
    }

    /**
     * Hook called before a finished child leaves the list, while the child is still at index i.
     */
    protected void onChildRemoved(Actor child) {

    }

    public void update(float delta) {
        if(updatesEnabled) {
            // The loop reads children.size on every pass, so removals shrink the bound.
            for(int i = 0; i < children.size; i++) {
                Actor child = children.get(i);

                // Each child updates before its finished check, so it gets one last update on the
                // frame it finishes.
                child.update(delta);

                if(child.isFinished()) {
                    onChildRemoved(children.get(i));
                    // i steps back, so the child that shifts into slot i still acts this frame.
                    children.removeIndex(i--);
                }
            }

            // The actor's own timers and animations advance only after all its children have
            // updated.
            timers.update(delta);
            animations.update(delta);
        }
    }

    /**
     * Draws the children in list order and ignores updatesEnabled; Actor itself draws nothing.
     */
    public void draw(float delta, SpriteBatch batch) {
        for(int i = 0; i < children.size; i++) {
            children.get(i).draw(delta, batch);
        }
    }

    public void setVisible(boolean visible) {}

    public boolean isFinished() {
        return false;
    }

    /**
     * Bounds change only through this call, not through setPosition or update.
     */
    public final void updateBounds() {
        bounds.set(position.x, position.y, width, height);
    }

}
