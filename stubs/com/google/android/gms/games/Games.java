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

    public static final Achievements Achievements = new Achievements();
    public static final Leaderboards Leaderboards = new Leaderboards();

    private Games() {
    }

    public static final class Achievements {
        /** Unlocked achievement ids, in unlock order. */
        public final Set<String> unlocked = new LinkedHashSet<>();

        public Intent getAchievementsIntent(GoogleApiClient client) {
            return new Intent(SHOW_ACHIEVEMENTS);
        }

        /**
         * The client is ignored even when disconnected; Play services needs a connected client
         * here and in submitScore.
         */
        public void unlock(GoogleApiClient client, String id) {
            unlocked.add(id);
        }
    }

    public static final class Leaderboards {
        /** Submitted scores per leaderboard id, in submission order. */
        public final Map<String, List<Long>> scores = new LinkedHashMap<>();

        public Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
            return new Intent(SHOW_LEADERBOARD).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId);
        }

        public void submitScore(GoogleApiClient client, String leaderboardId, long score) {
            scores.computeIfAbsent(leaderboardId, key -> new ArrayList<>()).add(score);
        }
    }
}
