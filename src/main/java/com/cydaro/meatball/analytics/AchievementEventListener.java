/*
 * Records achievement unlocks in saved progress. For each UnlockAchievementEvent it maps the
 * string payload back to an AchievementId. If that achievement is not yet unlocked, it adds it to
 * Progress's unlocked set, creating the set when it is null, and saves.
 */
package com.cydaro.meatball.analytics;

import com.cydaro.event.EventData;
import com.cydaro.event.EventHandler;
import com.cydaro.meatball.Progress;
import com.cydaro.meatball.common.AchievementId;

import java.util.HashSet;

public final class AchievementEventListener implements EventHandler {
    @Override
    public final void handle(EventData event) {
        if (event instanceof UnlockAchievementEvent) {
            AchievementId achievementId = AchievementId.fromId((String) event.payload);
            if (!Progress.load().isUnlocked(achievementId)) {
                Progress progress = Progress.load();
                if (progress.unlocked == null) {
                    progress.unlocked = new HashSet<>();
                }
                progress.unlocked.add(achievementId);
                Progress.save();
            }
        }
    }
}
