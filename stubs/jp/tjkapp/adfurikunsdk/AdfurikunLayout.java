// Stand-in for the Adfurikun ad view: a solid blue strip; each call is only logged.
package jp.tjkapp.adfurikunsdk;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdfurikunLayout extends View {
	public AdfurikunLayout(Context context) {
		super(context);
		setBackgroundColor(0xFF1565C0);
	}
	public void setAdfurikunAppKey(String appKey) {
		_appKey = appKey;
		Log.d("AdfurikunLayout", "setAdfurikunAppKey(" + appKey + ")");
	}
	public void startRotateAd() {
		Log.d("AdfurikunLayout", _appKey + " startRotateAd");
	}
	public void stopRotateAd() {
		Log.d("AdfurikunLayout", _appKey + " stopRotateAd");
	}
	public void onResume() {
		Log.d("AdfurikunLayout", _appKey + " onResume");
	}

	private String _appKey;
}
