// Stand-in for Google Play Games' leaderboards and achievements. There is no games server here:
// each leaderboard's best score and each achievement's unlock and steps are kept in memory, and
// their screens are Intents for the caller to start. A client that is not connected is refused.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class Games {

	public static final String ACTION_SHOW_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";
	public static final String ACTION_SHOW_ACHIEVEMENTS = "com.google.android.gms.games.SHOW_ACHIEVEMENTS";
	public static final String EXTRA_LEADERBOARD_ID = "leaderboardId";

	public static final LeaderboardsApi Leaderboards = new LeaderboardsApi();
	public static final AchievementsApi Achievements = new AchievementsApi();

	private Games() {
	}

	private static void checkConnected(GoogleApiClient client) {
		if (!client.isConnected())
			throw new IllegalStateException("GoogleApiClient is not connected");
	}

	public static class LeaderboardsApi {
		/**
		 * In this stub, best scores live only in memory and are merged by maximum; the real API
		 * sends them to the Play Games server.
		 */
		private final Map<String, Long> bestScores = new HashMap<>();

		public void submitScore(GoogleApiClient client, String leaderboardId, long score) {
			checkConnected(client);
			bestScores.merge(leaderboardId, score, Math::max);
		}

		public Long getBestScore(String leaderboardId) {
			return bestScores.get(leaderboardId);
		}

		public Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
			checkConnected(client);
			return new Intent(ACTION_SHOW_LEADERBOARD).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId);
		}
	}

	public static class AchievementsApi {
		private final Set<String> unlocked = new HashSet<>();
		private final Map<String, Integer> steps = new HashMap<>();

		public void unlock(GoogleApiClient client, String achievementId) {
			checkConnected(client);
			unlocked.add(achievementId);
		}

		public void increment(GoogleApiClient client, String achievementId, int numSteps) {
			checkConnected(client);
			// In this stub, steps only add up; real incremental achievements unlock once they
			// reach their total steps.
			steps.merge(achievementId, numSteps, Integer::sum);
		}

		public boolean isUnlocked(String achievementId) {
			return unlocked.contains(achievementId);
		}

		public int getSteps(String achievementId) {
			return steps.getOrDefault(achievementId, 0);
		}

		public Intent getAchievementsIntent(GoogleApiClient client) {
			checkConnected(client);
			return new Intent(ACTION_SHOW_ACHIEVEMENTS);
		}
	}
}
