/*
 * A purse button that shows the player's coin count and opens the shop menu when clicked. The
 * count text is cached and rebuilt in drawExtras only when the coins in GameProgress2 differ from
 * the last snapshot. When built with isNew and the player can afford some product, a "New" badge
 * is added as a child and slides back and forth beside the button.
 */
package com.cydaro.meatball.button;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Cubic;
import com.cydaro.meatball.GameProgress2;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.cydaro.meatball.MeatballGame;
import com.cydaro.meatball.analytics.AnalyticsEventType;
import com.cydaro.meatball.analytics.GameplayEvent;
import com.cydaro.meatball.assets.Assets;
import com.cydaro.meatball.hud.TextRenderer;
import com.cydaro.meatball.scene.Button;
import com.cydaro.meatball.scene.ButtonSize;
import com.cydaro.meatball.scene.LabeledSprite;
import com.cydaro.meatball.screen.MenuScreen;
import com.cydaro.meatball.tween.BoardTweenAccessor;

public class ShopButton extends Button {

    private boolean isNew;

    /**
     * Last coin count turned into coinsText, so the string is not rebuilt every frame.
     */
    private long coinsSnapshot;
    private String coinsText;
    public LabeledSprite newBadge;

    public ShopButton() {
        this(false);
    }

    public ShopButton(boolean isNew) {
        super(-8.5f, 3f, 2f, 2f, Assets.findRegion("icon_purse"));

        this.isNew = isNew;
        this.coinsSnapshot = GameProgress2.get().coins;
        this.coinsText = this.coinsSnapshot + "";

        // Show a badge when new hats can be bought
        if (isNew && GameProgress2.get().canAffordAnyProduct()) {
            newBadge = new LabeledSprite("New", Assets.findRegion("new_hats_indicator"), 2f + getX(), getY() + 0.85f);

            TweenManager set = newBadge.getAnimation();
            // Moves the badge 0.25 right over 0.5 s; repeatYoyo(-1) makes it go back and forth
            // without end.
            Tween animateOut = Tween.to(newBadge, BoardTweenAccessor.TWEEN_TYPE_SETX, 0.5f).target(newBadge.getX() + 0.25f);
            animateOut.equation = Cubic.OUT;
            set.add(animateOut.repeatYoyo(-1));
            addChild(newBadge);
        }
    }

    @Override
    public final void drawExtras(float percent, SpriteBatch batch) {
        super.drawExtras(percent, batch);

        // Refresh the text when the coin count has changed
        if (GameProgress2.get().coins != coinsSnapshot) {
            coinsSnapshot = GameProgress2.get().coins;
            coinsText = coinsSnapshot + "";
        }

        TextRenderer.draw(coinsText, ButtonSize.WIDTH / 2f + getX(), ButtonSize.HEIGHT / 2f + getY(), batch);
    }

    @Override
    public void onClick() {
        // Notify
        GameplayEvent event = GameplayEvent.obtain(AnalyticsEventType.OPEN_SHOP);
        MeatballGame.getInstance().dispatchEvent(event);
        // Freed to its pool right after dispatch.
        GameplayEvent.free(event);

        // Open the shop
        MeatballGame.getInstance().changeScreen(new MenuScreen());
    }

}
