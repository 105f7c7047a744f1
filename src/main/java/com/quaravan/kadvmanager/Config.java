/*
 * Static helpers shared across the app: a counter kept for the life of the process, an ACTION_VIEW
 * launcher for any URL, and a best score stored as "score" in the private "kAdvManager"
 * preferences.
 */
package com.quaravan.kadvmanager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Shared settings: the icon layouts, the result count that paces post-up ads, the review link
 * and the best score kept in the app's SharedPreferences.
 */
public class Config {
	public enum AdsIconType { Banner, Column }

	public static void setResultInterval() {
		// Increments despite its name; starts at 0 in each new process.
		_resultInterval++;
	}
	public static int getResultInterval() {
		return _resultInterval;
	}

	public static void linkToReview(Activity content, String url) {
		content.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	// Keeps only the highest score so far.
	public static void addScore(int score, Activity content) {
		// A tie or a lower score writes nothing.
		if (score > getScore(content))
			content.getSharedPreferences("kAdvManager", Context.MODE_PRIVATE).edit().putInt("score", score).apply();
	}
	public static int getScore(Context content) {
		// Returns 0 until a score is first stored.
		return content.getSharedPreferences("kAdvManager", Context.MODE_PRIVATE).getInt("score", 0);
	}

	private static int _resultInterval = 0;
}
