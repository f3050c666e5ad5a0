/*
 * Carries an achievement unlock as an UNLOCK_ACHIEVEMENT event. Its payload is the achievement's
 * playServicesId on Android and its key on every other platform.
 */
package com.cydaro.meatball.analytics;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.cydaro.event.EventData;
import com.cydaro.event.EventType;
import com.cydaro.meatball.common.AchievementId;

public final class UnlockAchievementEvent extends EventData {
    public UnlockAchievementEvent(AchievementId achievementId) {
        super(EventType.UNLOCK_ACHIEVEMENT,
                Gdx.app.getType() == Application.ApplicationType.Android ?
                        achievementId.playServicesId : achievementId.key);
    }
}
