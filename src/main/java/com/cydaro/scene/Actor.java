package com.cydaro.scene;

import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.n;
import com.badlogic.gdx.utils.ArrayMap;
import com.cydaro.engine.state.AnimationManager;
import com.cydaro.engine.state.Timeline;
import com.cydaro.engine.state.TimelineEntry;
import com.cydaro.engine.state.Timing;

/**
 * Base scene node owning its children and a timeline with a "stateTimer" entry.
 */
public abstract class Actor {
    public final n position = new n();
    /** The same vector as position, under the name the creature code uses. */
    public final n velocity = position;
    public final Rectangle bounds = new Rectangle();
    public float width;
    public float height;
    public float scaleX = 1f;
    public float scaleY = 1f;
    public float rotation = 0f;
    public float alpha = 1f;
    public boolean updatesEnabled = true;
    public final com.badlogic.gdx.utils.a_2<Actor> children = new com.badlogic.gdx.utils.a_2<>();
    protected Actor parent;
    public final Timeline stateMachine;
    /** The same timers as stateMachine. */
    public final Timeline scheduler;
    public String name;
    public final AnimationManager animations;
    /** The same tween manager as animations.actions. */
    public final TweenManager tweens;

    public Actor() {
        Timeline timeline = new Timeline();
        // Registers the timer that getStateTime and setStateTime read and write.
        timeline.add("stateTimer", Timing.DEFAULT, 0f);
        stateMachine = timeline;
        scheduler = timeline;
        animations = new AnimationManager();
        tweens = animations.actions;
    }

    public float getX() {
        return position.a;
    }

    public void setX(float x) {
        position.a = x;
    }

    public float getY() {
        return position.b;
    }

    public void setY(float y) {
        position.b = y;
    }

    public final float b() {
        return getX();
    }

    public final float c() {
        return getY();
    }

    public final void a(float x) {
        setX(x);
    }

    public final void b(float y) {
        setY(y);
    }

    public final void setPosition(float x, float y) {
        position.a(x, y, 0);
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public final float d() {
        return getWidth();
    }

    public final float e() {
        return getHeight();
    }

    public final void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public final void g(float rotation) {
        setRotation(rotation);
    }

    public final float getStateTime() {
        final Timeline stateMachine = this.stateMachine;
        // The literal comparison is always equal, so only the STATE_TIMER index lookup runs.
        if(!"stateTimer".equals("stateTimer")) {
            for(int i = 0; i < stateMachine.variables.c; i++) {
                if(stateMachine.variables.a(i).name.equals("stateTimer")) {
                    return stateMachine.variables.b(i).value;
                }
            }
            return 0f;
        }
        return stateMachine.variables.a(Timeline.STATE_TIMER).value;
    }

    /**
     * Writes only the first entry named "stateTimer"; if none exists, nothing changes.
     */
    public final void setStateTime(float elapsed) {
        final Timeline stateMachine = this.stateMachine;
        int i = 0;
        while(i < stateMachine.variables.c) {
            if(!stateMachine.variables.a(i).name.equals("stateTimer")) {
                i++;
                continue;
            }

            TimelineEntry entry = stateMachine.variables.b(i);
            // Fills an empty slot at the found index before setting its value.
            if(entry == null) {
                entry = new TimelineEntry();
                ArrayMap variables = stateMachine.variables;
                if(i >= variables.c) {
                    throw new IndexOutOfBoundsException(String.valueOf(i));
                }
                variables.b[i] = entry;
            }
            entry.value = elapsed;
            break;
        }
    }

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
     * Identity check, so adding the same child twice keeps one entry and one parent link.
     */
    public final void addChild(Actor child) {
        if(!children.a(child, true)) {
            child.parent = this;
            children.a(child);
        }
    }

    public boolean needsRemoval() {
        return true;
    }

    protected void onChildRemoved(Actor child) {

    }

    /**
     * Children act before this node's timeline and animations; with updates disabled, nothing
     * advances, children included.
     */
    public void update(float delta) {
        if(updatesEnabled) {
            for(int i = 0; i < children.b; i++) {
                Actor child = children.a(i);

                child.update(delta);

                // Finished children are reported to onChildRemoved and removed in the same pass.
                if(child.isFinished()) {
                    onChildRemoved(children.a(i));
                    // i steps back, so the child that shifts into slot i still acts this frame.
                    children.b(i--);
                }
            }

            stateMachine.update(delta);
            animations.update(delta);
        }
    }

    /**
     * Draws children in list order, so later children paint over earlier ones.
     */
    public void draw(float delta, SpriteBatch batch) {
        for(int i = 0; i < children.b; i++) {
            children.a(i).draw(delta, batch);
        }
    }

    public void setVisible(boolean visible) {}

    public boolean isFinished() {
        return false;
    }

    public final void updateBounds() {
        bounds.a(position.a, position.b, width, height);
    }

    public final void i() {
        updateBounds();
    }
}
