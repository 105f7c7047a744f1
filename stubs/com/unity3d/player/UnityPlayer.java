// Stand-in for the Unity engine's view: black; messages to the game's scripts are only logged.
package com.unity3d.player;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class UnityPlayer extends View {
	public UnityPlayer(Context context) {
		super(context);
		setBackgroundColor(0xFF000000);
	}
	public static void UnitySendMessage(String object, String method, String message) {
		// Only logs here, unlike Unity, which calls the named method on the named GameObject.
		Log.d("UnityPlayer", "UnitySendMessage(" + object + ", " + method + ", " + message + ")");
	}
}
