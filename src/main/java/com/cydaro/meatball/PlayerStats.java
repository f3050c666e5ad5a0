package com.cydaro.meatball;

/**
 * Lifetime counters behind the count achievements, persisted as JSON.
 */
public class PlayerStats extends JsonStore<PlayerStats> {

    private static PlayerStats instance;

    /** Deaths. */
    public long totalPlays;
    /** Coins picked up. */
    public long totalDeaths;
    /** Jumps. */
    public long bestDistance;

    /**
     * Loaded on the first call. A missing or unreadable file gives an instance with every counter
     * at zero.
     */
    public static PlayerStats get() {
        if (instance == null) {
            instance = loadJson(PlayerStats.class);
            if (instance == null) {
                instance = new PlayerStats();
            }
        }
        return instance;
    }

    /**
     * Writes PlayerStats.json in local storage.
     */
    public static void save() {
        saveJson(PlayerStats.class, get());
    }
}
