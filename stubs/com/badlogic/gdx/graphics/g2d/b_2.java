// Stand-in for libGDX's Animation.PlayMode (obfuscated name b_2): NORMAL, REVERSED, LOOP, LOOP_REVERSED, LOOP_PINGPONG, LOOP_RANDOM.
package com.badlogic.gdx.graphics.g2d;

public enum b_2 {
    a, b, c, d, e, f
}
