// Stand-in for Google Play games' Games: achievements g and leaderboards j, kept in memory.
// The intents they return show nothing; their action and extras say what they would show.
package com.google.android.gms.games;
import android.content.Intent;
import com.google.android.gms.common.api.GoogleApiClient;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
public final class Games {
    public static final String SHOW_ACHIEVEMENTS = "com.google.android.gms.games.SHOW_ACHIEVEMENTS";
    public static final String SHOW_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";
    public static final String EXTRA_LEADERBOARD_ID = "com.google.android.gms.games.LEADERBOARD_ID";

    /** Achievements. */
    public static final Achievements g = new Achievements();
    /** Leaderboards. */
    public static final Leaderboards j = new Leaderboards();

    private Games() {
    }

    public static final class Achievements {
        /** Unlocked achievement ids, in unlock order. */
        public final Set<String> unlocked = new LinkedHashSet<>();

        /** getAchievementsIntent. */
        public Intent a(GoogleApiClient client) {
            return new Intent(SHOW_ACHIEVEMENTS);
        }

        /** unlock. */
        public void a(GoogleApiClient client, String id) {
            unlocked.add(id);
        }
    }

    public static final class Leaderboards {
        /** Submitted scores per leaderboard id, in submission order. */
        public final Map<String, List<Long>> scores = new LinkedHashMap<>();

        /** getLeaderboardIntent. */
        public Intent a(GoogleApiClient client, String leaderboardId) {
            return new Intent(SHOW_LEADERBOARD).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId);
        }

        /** submitScore. */
        public void a(GoogleApiClient client, String leaderboardId, long score) {
            scores.computeIfAbsent(leaderboardId, key -> new ArrayList<>()).add(score);
        }
    }
}
