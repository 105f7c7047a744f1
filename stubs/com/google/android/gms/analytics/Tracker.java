// Stand-in for the Google Analytics tracker: each hit is only logged.
package com.google.android.gms.analytics;

import android.util.Log;

public class Tracker {
	public Tracker(String trackingID) {
		_trackingID = trackingID;
	}
	public void sendView(String screen) {
		Log.d("Tracker", _trackingID + " sendView(" + screen + ")");
	}
	public void sendEvent(String category, String label) {
		Log.d("Tracker", _trackingID + " sendEvent(" + category + ", " + label + ")");
	}

	private String _trackingID;
}
