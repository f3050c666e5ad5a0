/*
 * Directions carrying a sign of -1 or 1 that scales horizontal acceleration.
 */
package com.cydaro.meatball.creature;

public enum Direction
{
    LEFT(-1), RIGHT(1), UP(-1), DOWN(1);

    public int sign;

    private Direction(final int sign)
    {
        this.sign = sign;
    }

}
