package com.cydaro.meatball;

import com.cydaro.meatball.balls.BallType;

import java.util.HashMap;
import java.util.Map;

/**
 * Wallet, owned and worn hats, ball type and one-time flags, persisted as JSON.
 */
public class GameProgress2 extends JsonStore<GameProgress2> {

    /**
     * Created on the first get(); every static helper goes through get().
     */
    private static GameProgress2 instance;

    public long coins;
    public Map<Hat, Boolean> productPurchased = new HashMap<>();
    public Hat currentProduct = Hat.NONE;
    public BallType currentTier = BallType.BASIC;
    /** The story comic has been shown. */
    public boolean pirateFlag;
    /** The run control is unlocked. */
    public boolean soundsOn;
    /** The duck control is unlocked. */
    public boolean musicOn;
    /** Dialogs already shown, by dialog id. */
    public Map<String, Boolean> flags = new HashMap<>();

    /**
     * Reads the file once. A missing or unreadable file gives fresh defaults, which are written
     * only on the next save().
     */
    public static GameProgress2 get() {
        if (instance == null) {
            instance = loadJson(GameProgress2.class);
            if (instance == null) {
                instance = new GameProgress2();
            }
        }
        return instance;
    }

    public static void save() {
        saveJson(GameProgress2.class, get());
    }

    /**
     * Every coin change is written to the file at once.
     */
    public static void addCoins(int amount) {
        get().coins += amount;
        save();
    }

    /**
     * Nothing checks the balance, so callers must keep amount at or below coins or the wallet goes
     * negative.
     */
    public void spendCoins(int amount) {
        coins -= amount;
        save();
    }

    public boolean isPurchased(Hat hat) {
        // A hat missing from the map counts as not purchased.
        return Boolean.TRUE.equals(productPurchased.get(hat));
    }

    /** True when some hat that is not owned yet costs no more than the coins at hand. */
    public boolean canAffordAnyProduct() {
        for (Hat hat : Hat.values()) {
            // Hats priced at zero or less never count as affordable.
            if (!isPurchased(hat) && hat.price > 0 && hat.price <= coins) {
                return true;
            }
        }
        return false;
    }
}
