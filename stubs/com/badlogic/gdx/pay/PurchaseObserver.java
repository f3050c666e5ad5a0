// Stand-in for gdx-pay's PurchaseObserver: the five callbacks the game implements.
package com.badlogic.gdx.pay;
public interface PurchaseObserver {
    /** Store installed. */
    void handleInstall();

    /** Restore finished with the owned transactions. */
    void handleRestore(Transaction[] transactions);

    /** Purchase or restore failed. */
    void handleInstallError(Throwable e);

    /** Purchase cancelled. */
    void handlePurchaseCanceled();

    /** Purchase succeeded. */
    void handlePurchase(Transaction transaction);
}
