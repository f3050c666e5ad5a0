package com.cydaro.meatball.hud;

/**
 * Selects the animation set in FloatingText.reset; styles without their own case fall to the
 * FALLING motion.
 */
public enum FloatingTextStyle {
    FALLING,
    SPLOOM,
    COIN,
    RECORD,
    SNAPPY
}
