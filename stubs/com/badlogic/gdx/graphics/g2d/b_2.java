// Stand-in for libGDX's Animation.PlayMode (obfuscated name b_2): the modes the game sets, a = NORMAL, c = LOOP,
// e = LOOP_PINGPONG.
package com.badlogic.gdx.graphics.g2d;

public enum b_2 {
    a, c, e
}
