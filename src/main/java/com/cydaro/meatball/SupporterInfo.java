/*
 * Carries the store product id that Hat.findByHatId matches against.
 */
package com.cydaro.meatball;

public final class SupporterInfo {
    public String productId;
    private boolean claimed;

    public SupporterInfo(String supporterId) {
        this.productId = supporterId;
        this.claimed = false;
    }
}
