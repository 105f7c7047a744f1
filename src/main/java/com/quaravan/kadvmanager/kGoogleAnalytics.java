/*
 * Wraps one Tracker and maps integer indexes to names in the kViewNames, kEventCategories and
 * kEventLabels string arrays, so callers send hits by position.
 */
package com.quaravan.kadvmanager;

import android.app.Activity;
import android.content.res.Resources;

import com.google.android.gms.analytics.Tracker;

/**
 * The app's analytics tracker: screen views and events named from string arrays by index.
 */
public class kGoogleAnalytics {

	public kGoogleAnalytics(Activity content, String trackingID) {
		_res = content.getResources();
		_tracker = new Tracker(trackingID);
	}
	public void trackView(int index) {
		// An index outside the array throws ArrayIndexOutOfBoundsException; the array is read
		// again on every call.
		_tracker.sendView(_res.getStringArray(R.array.kViewNames)[index]);
	}
	public void trackEvent(int idxCategory, int idxLabel) {
		_tracker.sendEvent(_res.getStringArray(R.array.kEventCategories)[idxCategory], _res.getStringArray(R.array.kEventLabels)[idxLabel]);
	}

	private Resources _res;
	private Tracker _tracker;
}
