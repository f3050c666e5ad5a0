/*
 * A poolable piece of world-space text that plays one FloatingTextStyle effect and counts as
 * finished three seconds after its last setup. setup copies the characters into an owned buffer
 * and calls reset. reset places the text, picks the big font, applies the tint and queues the
 * style's tweens on the actor's animation. drawExtras draws the text centred on its position,
 * scaled by the actor's scale, and FloatingTextLayer polls isFinished to free it back to the pool.
 */
package com.cydaro.meatball.hud;

import aurelienribon.tweenengine.Tween;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.cydaro.meatball.assets.Assets;
import com.cydaro.meatball.creature.Actor;
import com.cydaro.meatball.tween.BoardTweenAccessor;

public final class FloatingText extends Actor {
    /**
     * Owned buffer, so a pooled instance keeps no reference to the caller's CharSequence.
     */
    public final StringBuilder text = new StringBuilder();
    private BitmapFont font;
    private GlyphLayout glyphLayout = new GlyphLayout();

    private FloatingText(CharSequence text, FloatingTextStyle style) {
        setup(0, 0, text, style, new Color(1f, 1f, 1f, 1f));
    }

    public FloatingText(String text) {
        this(text, FloatingTextStyle.FALLING);
    }

    /**
     * Called when pooled, to "construct".
     */
    public final void setup(float x, float y, CharSequence text, FloatingTextStyle style, Color color) {
        this.text.setLength(0);
        this.text.append(text);
        reset(x, y, style, color);
    }

    /**
     * Called to update the state when being re-used from the pool.
     */
    public final void reset(float x, float y, FloatingTextStyle style, Color color) {
        this.setX(x);
        this.setY(y);
        this.setRotation(0f);
        this.font = Assets.getBigFont();
        tint.set(color);
        // Drops the previous use's effects before the new style queues its own, and starts the
        // three-second life anew.
        this.getAnimation().killAll();
        setStateTime(0f);

        Tween effect;
        // Every style starts at full scale unless its case sets a different start. SPLOOM, RECORD
        // and SNAPPY begin at 0.01 and grow to 2, over 0.5, 0.5 and 0.25 seconds respectively.
        scaleX = scaleY = 1f;
        switch (style) {
            case COIN:
                // COIN ignores the passed colour and uses cream instead; it also drifts down one
                // unit over one second.
                tint.set(Assets.creamColor);
                effect = Tween.to(tint, 3, 1f).target(0f);
                getAnimation().add(effect);

                // The target is read from the position set at the top of reset, so the drop is
                // relative to the spawn point: a text spawned at (2, 5) ends at (2, 4).
                effect = Tween.to(this, BoardTweenAccessor.TWEEN_TYPE_SETXY, 1f).target(getX(), getY() - 1f);
                getAnimation().add(effect);

                break;
            case SPLOOM:
                scaleX = scaleY = 0.01f;
                effect = Tween.to(this, BoardTweenAccessor.TWEEN_TYPE_SCALEXY, 0.5f).target(2f, 2f);
                getAnimation().add(effect);

                effect = Tween.to(tint, 3, 2f).target(0f);
                getAnimation().add(effect);

                break;
            case RECORD:
                scaleX = scaleY = 0.01f;
                effect = Tween.to(this, BoardTweenAccessor.TWEEN_TYPE_SCALEXY, 0.5f).target(2f, 2f);
                getAnimation().add(effect);

                // RECORD replaces the colour with orange at full alpha. Its tint tween waits out
                // the 0.5 s growth and then runs for 1.5 s, so it ends at 2 s.
                tint.set(Assets.orangeColor);
                tint.a = 1;
                effect = (Tween) Tween.to(tint, 3, 1.5f).target(0f).delay(0.5f);
                getAnimation().add(effect);

                effect = Tween.to(this, BoardTweenAccessor.TWEEN_TYPE_SETXY, 1f).target(getX(), getY() - 1f);
                getAnimation().add(effect);

                break;
            case SNAPPY:
                scaleX = scaleY = 0.01f;
                effect = Tween.to(this, BoardTweenAccessor.TWEEN_TYPE_SCALEXY, 0.25f).target(2f, 2f);
                getAnimation().add(effect);

                effect = Tween.to(tint, 3, 2f).target(0f);
                getAnimation().add(effect);

                break;
            default:
                // FALLING, and any style without its own case, drops three units over two seconds,
                // for example from y = 5 to y = 2.
                effect = Tween.to(this, BoardTweenAccessor.TWEEN_TYPE_SETXY, 2f).target(getX(), getY() - 3f);
                getAnimation().add(effect);

                effect = Tween.to(tint, 3, 2f).target(0f);
                getAnimation().add(effect);

                break;
        }
    }

    @Override
    public final void drawExtras(float delta, SpriteBatch batch) {
        // At scale 2 the font scale becomes 0.03, and at the 0.01 start it is 0.00015, so the
        // growing styles appear from almost nothing.
        font.data.setScale(scaleX * 0.015f, scaleY * 0.015f);
        glyphLayout.setText(font, text);
        font.setColor(tint);
        // Subtracting half the laid-out width and adding half the height centres the text on its
        // position.
        font.draw(batch, text, getX() - glyphLayout.width * .5f, getY() + glyphLayout.height * .5f);
    }

    @Override
    public final boolean isFinished() {
        // Finishing starts at exactly 3 seconds. The longest effect ends by 2 seconds, so every
        // queued tween completes before the text is freed.
        return !(getStateTime() < 3f);
    }
}
