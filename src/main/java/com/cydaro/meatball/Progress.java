/*
 * Singleton of unlocked achievements persisted through JsonStore. load() reads JSON once or falls
 * back to an empty set. save() writes that same instance, loading it first if needed.
 */
package com.cydaro.meatball;

import com.cydaro.meatball.common.AchievementId;

import java.util.HashSet;
import java.util.Set;

public class Progress extends JsonStore<Progress> {

    private static Progress instance;

    public Set<AchievementId> unlocked = new HashSet<>();

    private Progress() {}

    public static Progress load() {
        if(instance == null) {
            instance = loadJson(Progress.class);
            if(instance == null) {
                instance = new Progress();
            }
        }

        return instance;
    }

    public final boolean isUnlocked(final AchievementId achievementId) {
        // Replaces a null set with an empty one, so the lookup below cannot throw.
        if(unlocked == null) {
            unlocked = new HashSet<>();
        }

        return unlocked.contains(achievementId);
    }

    public static void save() {
        saveJson(Progress.class, load());
    }
}
