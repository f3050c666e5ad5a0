// Stand-in for gdx-pay's PurchaseSystem under its second obfuscated name g; d() is PurchaseSystem.d() (purchaseRestore).
package com.badlogic.gdx.pay;

public final class g {
    private g() {
    }

    public static void d() {
        PurchaseSystem.d();
    }
}
