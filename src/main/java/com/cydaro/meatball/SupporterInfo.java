package com.cydaro.meatball;

/**
 * Links a hat to a purchase id.
 */
public final class SupporterInfo {
    public String supporterId;
    private boolean claimed;

    public SupporterInfo(String supporterId) {
        this.supporterId = supporterId;
        this.claimed = false;
    }
}
