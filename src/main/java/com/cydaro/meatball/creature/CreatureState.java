/*
 * Movement and life states a creature passes through during updates.
 */
package com.cydaro.meatball.creature;

public enum CreatureState
{
    IDLE, WALK, RUN, SLIDE, JUMP, JUMP_FAST, SPAWN, DYING, DEAD, JUMP_SLIDE
}
