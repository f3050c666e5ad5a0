// Stand-in for gdx-pay's PurchaseObserver: the five callbacks the game implements.
package com.badlogic.gdx.pay;
public interface PurchaseObserver {
    /** Store installed. */
    void a();

    /** Restore finished with the owned transactions. */
    void a(Transaction[] transactions);

    /** Purchase or restore failed. */
    void a(Throwable e);

    /** Purchase cancelled. */
    void b();

    /** Purchase succeeded. */
    void a(Transaction transaction);
}
