/*
 * A shop tile for one hat that shows the hat, a lock icon while it is not owned and a price, and
 * that buys or selects the hat when clicked. Ownership is read from GameProgress2 at construction
 * and kept in owned; hats with supporterInfo go through PurchaseSystem, the others are paid for
 * with coins. A coin purchase runs playUnlockAnimation, whose tweens and particle effects are
 * advanced in update and drawn in drawButton. After every click the purchased map is scanned to
 * see whether each Hat is now owned.
 */
package com.cydaro.meatball.button;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Cubic;
import aurelienribon.tweenengine.equations.Linear;
import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.pay.PurchaseSystem;
import com.badlogic.gdx.utils.Array;
import com.cydaro.meatball.GameProgress2;
import com.cydaro.meatball.Hat;
import com.cydaro.meatball.MeatballGame;
import com.cydaro.meatball.analytics.EventPayload;
import com.cydaro.meatball.analytics.AnalyticsEventType;
import com.cydaro.meatball.analytics.GameplayEvent;
import com.cydaro.meatball.assets.Assets;
import com.cydaro.meatball.common.MenuActions;
import com.cydaro.meatball.hud.TextRenderer;
import com.cydaro.meatball.scene.Button;
import com.cydaro.meatball.scene.ButtonSize;
import com.cydaro.meatball.scene.Sprite;
import com.cydaro.meatball.screen.MenuScreen;
import com.cydaro.meatball.tween.BoardTweenAccessor;

import java.util.Map;

public final class HatButton extends Button {

    /**
     * Read from GameProgress2 at construction and set to true by a coin purchase; it hides the
     * lock and price text and switches onClick from buying to selecting.
     */
    public boolean owned;
    public Hat hat;
    public Sprite lockIcon;
    private String priceText;
    /**
     * Unlock particle effects from playUnlockAnimation; each one is updated in update and drawn in
     * drawButton every frame.
     */
    private final Array<ParticleEffect> effects = new Array<ParticleEffect>();
    /**
     * Obtained on the first update of the SUPPORTER hat, so drawButton draws nothing for it before
     * then.
     */
    private ParticleEffect supporterBadge;

    public HatButton(Hat hat) {
        super(0, 0, 1.5f, 1.5f, Assets.findRegion(hat.assetName));
        this.hat = hat;

        // Starts at y -50 until setX and setY move it onto the button.
        this.lockIcon = new Sprite(Assets.findRegion("icon_lock"), 0f, -50f, ButtonSize.WIDTH, ButtonSize.HEIGHT);
        this.lockIcon.alpha = 1f;
        this.lockIcon.setScale(0.5f);

        owned = GameProgress2.get().isPurchased(hat);

        if (this.owned) {
            lockIcon.alpha = 0f;
        }

        // Supporter pack and other IAP predefined hats.
        if (hasSupporterInfo()) {
            if (PurchaseSystem.hasManager()) {
                // Store hats show the localized price from the purchase manager instead of a coin
                // amount.
                priceText = PurchaseSystem.getInformation(hat.supporterInfo.productId).localPricing;
            }

            if (priceText == null) {
                priceText = ""; // Price information may be missing
            }
        }
        // Regular hats
        else {
            // Coin price as text, e.g. a price of 250 becomes "250".
            priceText = "" + hat.price;
        }
    }

    /*
     * @see com.cydaro.meatball.scene.Button#setX(float)
     */
    @Override
    public void setX(float x) {
        super.setX(x);
        // Keeps the lock icon on the button so the unlock tween starts from the button's position.
        lockIcon.setX(getX());
    }

    /*
     * @see com.cydaro.meatball.scene.Button#setY(float)
     */
    @Override
    public void setY(float y) {
        super.setY(y);
        lockIcon.setY(getY());
    }

    /*
     * @see com.cydaro.meatball.scene.Button#isActive()
     */
    @Override
    public boolean isActive() {
        // Supporter hats are always clickable; other hats need the base button active and either
        // ownership or enough coins, e.g. price 300 with 200 coins stays inactive unless owned.
        return hasSupporterInfo() || (super.isActive() && (owned || hat.price <= GameProgress2.get().coins));
    }

    @Override
    public void onClick() {
        // Unlock
        if (!owned) {
            // Buy in-application product from app store
            if (hasSupporterInfo() && PurchaseSystem.hasManager()) {
                if (!PurchaseSystem.hasManager()) {
                    Gdx.app.debug("HatButton", "No PurchaseSystem found, unable to purchase hat");
                } else {
                    // Starts the store purchase; owned is not changed here.
                    PurchaseSystem.purchase(hat.supporterInfo.productId);

                    // On iOS the current menu screen is paused when the purchase starts.
                    if (Gdx.app.getType().equals(ApplicationType.iOS) && MeatballGame.getInstance().screen instanceof MenuScreen) {
                        ((MenuScreen) MeatballGame.getInstance().screen).setPaused(true);
                    }
                }
            }
            // Buy with coins
            else if (hat.price <= GameProgress2.get().coins) {
                playUnlockAnimation();

                // Notify
                MeatballGame.getInstance().dispatchEvent(MenuActions.snappyDresserAction);

                GameProgress2 progress = GameProgress2.get();
                // Captured before spending so the analytics event reports the balance at the
                // moment of purchase.
                long coinsBefore = progress.coins;
                progress.spendCoins(hat.price);
                progress.productPurchased.put(hat, true);

                owned = true;

                // Saved after the coins are spent and the hat is marked, so both changes are
                // stored together.
                GameProgress2.save();

                GameplayEvent event = GameplayEvent.obtain(AnalyticsEventType.BUY_ITEM);
                event.payload.properties.put("hat", hat.toString());
                event.payload.properties.put("coinsOnPurchase", Long.toString(coinsBefore));
                MeatballGame.getInstance().dispatchEvent(event);
                // The event comes from a pool and is returned once dispatchEvent has run, so it
                // must not be kept after this.
                GameplayEvent.free(event);
            }
        }
        // Choose
        else if (owned) {
            // Selecting an owned hat makes it the current product in the progress data.
            GameProgress2.get().currentProduct = hat;
            GameplayEvent event = GameplayEvent.obtain(AnalyticsEventType.SELECT_HAT);
            event.payload.properties.put("hat", hat.toString());
            MeatballGame.getInstance().dispatchEvent(event);
            GameplayEvent.free(event);
        }

        // All hats purchased
        Map<Hat, Boolean> purchased = GameProgress2.get().productPurchased;
        boolean allHatsPurchased = true;

        for (Hat hat : Hat.values()) {
            // A missing entry counts as not purchased, so one absent hat ends the scan.
            if (purchased.get(hat) == null || purchased.get(hat) == false) {
                allHatsPurchased = false;
                break;
            }
        }

        // Checked after every click, so once all hats are owned the action is dispatched on each
        // click, not only on the last purchase.
        if (allHatsPurchased) {
            MeatballGame.getInstance().dispatchEvent(MenuActions.whatShouldIWearTodayAction);
        }
    }

    private boolean hasSupporterInfo() {
        return this.hat.supporterInfo != null;
    }

    // Starts the particle effect and moves the lock icon away
    public void playUnlockAnimation() {
        // Center on the button
        float x = getX() + ButtonSize.WIDTH / 2f;
        float y = getY() + ButtonSize.HEIGHT / 2f;

        // Setup lock icon for animation.
        lockIcon.alpha = 1f;
        // Resets the lock to fully visible at the button's position so the animation starts the
        // same way wherever the icon was left.
        lockIcon.setPosition(getX(), getY());

        ParticleEffectPool.PooledEffect unlockEffect = Assets.unlockEffectPool.obtain();
        unlockEffect.setPosition(x, y);
        // Centered on the button and added to effects so update and drawButton keep it running.
        effects.add(unlockEffect);

        // Up
        Tween moveUp = Tween.to(lockIcon, BoardTweenAccessor.TWEEN_TYPE_SETY, 1f).target(getY() + 1.5f);
        moveUp.equation = Cubic.OUT;
        getAnimation().add(moveUp);
        // The 1.5-unit rise over 1 s is delayed by 0.25 s, while the 1 s linear fade is added
        // without delay, so both run in the same animation with the fade ahead.
        moveUp.delay(0.25f);

        // Away
        Tween fadeOut = Tween.to(lockIcon, BoardTweenAccessor.TWEEN_TYPE_ALPHA, 1f).target(0f);
        fadeOut.equation = Linear.INOUT;
        getAnimation().add(fadeOut);
    }

    /*
     * @see com.cydaro.meatball.scene.Button#drawButton(float, com.badlogic.gdx.graphics.g2d.SpriteBatch, float, float, float, float)
     */
    @Override
    public void drawButton(float percent, SpriteBatch batch, float width, float height, float originX, float originY) {
        super.drawButton(percent, batch, width, height, originX, originY);

        // Lock and effects are drawn after the base so they sit on top of the hat.
        this.lockIcon.draw(percent, batch);

        for (int i = 0; i < effects.size; i++) {
            effects.get(i).draw(batch, percent);
        }

        // Price text appears only on unowned hats other than NONE; a supporter hat without price
        // info draws an empty string.
        if (!hat.equals(Hat.NONE)) {
            if (!owned) {
                TextRenderer.draw(priceText, getX() + 0.75f, getY() - 0.2f, batch);
            }
        }

        if (hat == Hat.SUPPORTER) {
            if (supporterBadge != null) {
                supporterBadge.draw(batch);
            }
        }
    }

    /*
     * @see com.cydaro.meatball.scene.Button#update(float)
     */
    @Override
    public void update(float deltaTime) {
        super.update(deltaTime);

        // Update the position of the effect components
        lockIcon.update(deltaTime);

        for (int i = 0; i < effects.size; i++) {
            effects.get(i).update(deltaTime);
        }

        if (hat == Hat.SUPPORTER) {
            if (supporterBadge == null) {
                supporterBadge = Assets.supporterBadgePool.obtain();
            }

            // Repositioned every frame so the badge follows the button.
            supporterBadge.setPosition(getX() + 0.75f, getY() + 0.75f);
            supporterBadge.update(deltaTime);
        }
    }
}
