/*
 * Activity that on creation signs in, submits the best score from Config and opens the leaderboard
 * for a result; whatever result comes back, it finishes, so it never stays on screen by itself.
 */
package com.quaravan.kadvmanager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.games.Games;

/**
 * Signs in to Play Games, submits the kept best score and shows the leaderboard; finishes when
 * the leaderboard returns.
 */
public class kGoogleGamePlay extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d("KhaVN", "kGoogleGamePlay");
		String leaderboardID = getString(R.string.leaderboard_unitybase);
		Games.signIn(this);
		// Sends the stored best, not the most recent score.
		Games.submitScore(leaderboardID, Config.getScore(this));
		startActivityForResult(Games.getLeaderboardIntent(leaderboardID), 1);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent returnedIntent) {
		finish();
	}
}
