/*
 * Receives in-app purchase callbacks. Known hats are recorded as purchased in GameProgress2, and
 * the current screen is updated. Most callbacks unpause a MenuScreen so the menu resumes after the
 * store dialog. A restore replays each transaction through handlePurchase and then refreshes
 * whichever menu is showing. An install error falls back to purchaseRestore, which leads back to
 * handleRestore.
 */
package com.cydaro.meatball;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.pay.PurchaseObserver;
import com.badlogic.gdx.pay.PurchaseSystem;
import com.badlogic.gdx.pay.Transaction;
import com.cydaro.meatball.screen.MainMenuScreen;
import com.cydaro.meatball.screen.MenuScreen;

final class PurchaseListener implements PurchaseObserver {

    final MeatballGame game;

    @Override
    public final void handleInstall() {
        if (game.screen instanceof MenuScreen) {
            ((MenuScreen) game.screen).setPaused(false);
        }
    }

    @Override
    public final void handleRestore(Transaction[] products) {
        // Each restored transaction is saved separately inside handlePurchase.
        for (Transaction product : products) {
            this.handlePurchase(product);
        }
        if (game.screen instanceof MenuScreen) {
            ((MenuScreen) game.screen).unlockCollectibles();
            ((MenuScreen) game.screen).setPaused(false);
        } else if (game.screen instanceof MainMenuScreen) {
            ((MainMenuScreen) game.screen).refresh();
            ((MainMenuScreen) game.screen).purchasesRestored = true;
        }
    }

    @Override
    public final void handleInstallError(Throwable e) {
        Gdx.app.log("IAP", "Handling error " + e);

        if (game.screen instanceof MenuScreen) {
            ((MenuScreen) game.screen).setPaused(false);
        }

        // After an install failure, restoring purchases is tried so owned items still reach
        // handleRestore.
        PurchaseSystem.purchaseRestore();
    }

    @Override
    public final void handlePurchaseCanceled() {
        if (game.screen instanceof MenuScreen) {
            ((MenuScreen) game.screen).setPaused(false);
        }
    }

    PurchaseListener(final MeatballGame game) {
        this.game = game;
    }

    @Override
    public final void handlePurchase(final Transaction purchase) {
        // Purchases are matched to hats by store product id. Ids with no matching hat are only
        // logged.
        final Hat purchasedHat = Hat.findByHatId(purchase.identifier);
        if (purchasedHat == null) {
            Gdx.app.log("MeatballGame", "Unknown IAP id " + purchase.identifier);
        } else {
            final GameProgress2 progress = GameProgress2.get();
            // An existing entry is left as it is, so a second delivery of the same purchase does
            // not change it.
            if (!progress.productPurchased.containsKey(purchasedHat)) {
                progress.productPurchased.put(purchasedHat, true);
            }
            GameProgress2.save();
        }

        if (game.screen instanceof MenuScreen) {
            ((MenuScreen) game.screen).unlockCollectibles();
            ((MenuScreen) game.screen).setPaused(false);
        }
    }
}
