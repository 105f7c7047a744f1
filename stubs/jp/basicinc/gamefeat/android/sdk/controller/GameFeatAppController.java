// Stand-in for the GameFeat SDK: the request to show its wall is only logged.
package jp.basicinc.gamefeat.android.sdk.controller;

import android.app.Activity;
import android.util.Log;

public class GameFeatAppController {
	public static void show(Activity activity) {
		Log.d("GameFeatAppController", "show(" + activity.getClass().getSimpleName() + ")");
	}
}
