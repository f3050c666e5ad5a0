/*
 * Lists the four ball kinds as enum constants.
 */
package com.cydaro.meatball.balls;

public enum BallType
{
    BASIC,
    EVERLIVING,
    FROZEN,
    SPICY,
}
