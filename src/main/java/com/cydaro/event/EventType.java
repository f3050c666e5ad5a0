/*
 * Kinds of events the game raises for the platform layer; MainActivity's listener branches on
 * them.
 */
package com.cydaro.event;

public enum EventType {
    OPEN_DASHBOARD,
    UNLOCK_ACHIEVEMENT,
    UPDATE_LEADERBOARD,
    SAVE_CLOUD_DATA,
    ANALYTICS_CUSTOM_EVENT,
    OPEN_BROWSER,
    OPEN_LEADERBOARD,
    OPEN_ACHIEVEMENT,
    OPEN_TWITTER,
    OPEN_FACEBOOK,
    OPEN_MEATBALL_STORE_PAGE,
    SHOW_AD
}
