/*
 * Mutable per-level record stored by GameProgress; new records start locked and unvisited.
 */
package com.cydaro.meatball;

public final class LevelProgress {
    String levelFile;
    public int bestScore;
    public int previousScore;
    public int variant;
    public float bestTime;
    public boolean visited = false;
    public boolean locked = true;
}
