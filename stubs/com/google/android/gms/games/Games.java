// Stand-in for Google Play Games: sign-in always succeeds, a submitted score is only logged, and
// the leaderboard intent names its leaderboard.
package com.google.android.gms.games;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public class Games {
	public static void signIn(Activity activity) {
		Log.d("Games", "signIn(" + activity.getClass().getSimpleName() + ")");
	}
	public static void submitScore(String leaderboardID, long score) {
		Log.d("Games", "submitScore(" + leaderboardID + ", " + score + ")");
	}
	public static Intent getLeaderboardIntent(String leaderboardID) {
		return new Intent("com.google.android.gms.games.VIEW_LEADERBOARD").putExtra("leaderboard", leaderboardID);
	}
}
