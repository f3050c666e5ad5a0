// Stand-in for gdx-pay's PurchaseObserver (obfuscated name f): the five callbacks the game implements.
package com.badlogic.gdx.pay;

public interface f {
    /** Store installed. */
    void a();

    /** Restore finished with the owned transactions. */
    void a(h[] transactions);

    /** Purchase or restore failed. */
    void a(Throwable e);

    /** Purchase cancelled. */
    void b();

    /** Purchase succeeded. */
    void a(h transaction);
}
