/*
 * Names the kinds of analytics event that a GameplayEvent payload carries as its type.
 */
package com.cydaro.meatball.analytics;

public enum AnalyticsEventType {
    MENU_START,
    READ_COMIC,
    SELECT_WORLD,
    SELECT_LEVEL,
    OPEN_SHOP,
    BUY_ITEM,
    SELECT_HAT,
    START_LEVEL,
    FINISH_LEVEL,
    RESTART,
    DEATH,
    CONTINUE,
    UNDEFINED,
    LOADING_SCREEN,
    PLAY_PIRATE_EDITION,
}
