// Stand-in for gdx-pay's PurchaseSystem (static facade over the store). The store answers unpaid: a purchase
// ends in the observer's cancel callback and a restore finds nothing, unless a test marked the product bought
// with markBought(productId). Replies arrive later on the main looper, as the store's replies do.
package com.badlogic.gdx.pay;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashSet;
import java.util.Set;

public final class PurchaseSystem {
    private static PurchaseObserver observer;
    private static final Set<String> bought = new LinkedHashSet<>();

    private PurchaseSystem() {
    }

    /** install(observer): the store is there from now on; the observer hears handleInstall. */
    public static void install(PurchaseObserver purchaseObserver) {
        observer = purchaseObserver;
        purchaseObserver.handleInstall();
    }

    /** Test hook: a later purchase (or restore) of this product succeeds. */
    public static void markBought(String productId) {
        bought.add(productId);
    }

    /** Test hook: no product is bought any more. */
    public static void clearBought() {
        bought.clear();
    }

    public static boolean hasManager() {
        return observer != null;
    }

    /** getInformation: the stand-in store knows no prices. */
    public static Information getInformation(String productId) {
        // The productId is ignored and the price is always null; gdx-pay asks the store about that
        // product.
        return new Information(null);
    }

    public static void purchase(final String productId) {
        final PurchaseObserver o = observer;
        reply(() -> {
            if (bought.contains(productId)) {
                o.handlePurchase(new Transaction(productId));
            } else {
                o.handlePurchaseCanceled();
            }
        });
    }

    public static void purchaseRestore() {
        final PurchaseObserver o = observer;
        reply(() -> {
            Transaction[] owned = new Transaction[bought.size()];
            int i = 0;
            for (String id : bought) {
                owned[i++] = new Transaction(id);
            }
            o.handleRestore(owned);
        });
    }

    private static void reply(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
