package com.cydaro.meatball;

/**
 * Editions of the game; MainActivity picks one from the app's package name.
 */
public final class Edition {
    /**
     * Any edition other than YARR or MEATBALL turns both pirate mode and play mode off.
     */
    public static final int DEFAULT = 0;
    /** Pirated copy: the level list shows the pirate dialog once. */
    public static final int YARR = 1;
    /** The store edition, with ads and the no-ads purchase. */
    public static final int MEATBALL = 2;

    private Edition() {}
}
