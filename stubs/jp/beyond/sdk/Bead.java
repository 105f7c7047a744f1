// Stand-in for the Bead ad SDK: each request and show is only logged.
package jp.beyond.sdk;

import android.app.Activity;
import android.util.Log;

public class Bead {
	private Bead(String name) {
		_name = name;
	}
	public static Bead createExitInstance(String beadID) {
		return new Bead("exit " + beadID);
	}
	public static Bead createOptionalInstance(String beadID, int count) {
		return new Bead("optional(" + count + ") " + beadID);
	}
	public void requestAd(Activity activity) {
		Log.d("Bead", _name + " requestAd");
	}
	public void showAd(Activity activity) {
		Log.d("Bead", _name + " showAd");
	}

	private String _name;
}
