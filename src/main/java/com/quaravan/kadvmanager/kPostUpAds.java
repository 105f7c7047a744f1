/*
 * Wraps two ad SDKs behind one object. The constructor requests a Bead ad and preloads two AID
 * controllers, one popup image and one plain text. showWithActivity then shows at most one of them
 * per call, gated by Config's result counter and a random draw.
 */
package com.quaravan.kadvmanager;

import android.app.Activity;
import android.os.Build;
import android.os.StrictMode;
import android.util.Log;

import java.util.Random;

import jp.beyond.sdk.Bead;
import jp.live_aid.aid.AdController;
import jp.live_aid.aid.AdController.CreativeStyle;
import jp.live_aid.aid.AdController.DialogType;

public class kPostUpAds {

	public kPostUpAds(String aidID, String beadID, Activity content, boolean isExit) {
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
        	// Lifts every StrictMode thread restriction for the calling thread on API levels above
        	// Gingerbread.
        	StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
      	}
		_isExit = isExit;
		if (isExit)
			_beadAds = Bead.createExitInstance(beadID);
		else
			_beadAds = Bead.createOptionalInstance(beadID, 1);
		_beadAds.requestAd(content);

		_aidAds = new AdController(aidID, content);
		_aidAds.setCreativeStyle(CreativeStyle.POPUP_IMAGE);
		_aidAds.startPreloading();
		_aidTextAds = new AdController(content.getString(R.string.kAidIDText), content);
		_aidTextAds.setCreativeStyle(CreativeStyle.PLAIN_TEXT);
		_aidTextAds.startPreloading();
	}
	public void showWithActivity(Activity content) {
		// The exit instance keeps this at 0, and 0 % 3 == 0, so on exit it always tries to show an
		// ad.
		int userPlayTimePlayed = 0;
		DialogType dlgType = DialogType.ON_DEMAND;
		if (_isExit) {
			dlgType = DialogType.ON_EXIT;
		} else {
			Config.setResultInterval();
			userPlayTimePlayed = Config.getResultInterval();
		}
		// Show an ad every third time: roughly 70% AID, otherwise Bead
		if (userPlayTimePlayed % 3 == 0) {
			Random generator =  new Random();
			// nextInt(100) yields 0–99, and the last digits 0–6 cover 70 of those 100 values. For
			// example, a counter of 6 passes the gate while a counter of 4 shows nothing.
			int i = generator.nextInt(100);
			if (i % 10 < 7) {
				_aidAds.setCreativeStyle(CreativeStyle.POPUP_IMAGE);
				_aidAds.showDialog(dlgType);
			} else {
				_beadAds.showAd(content);
			}
		}
	}
	public void showAIDText(Activity content, String aidTextID) {
		Log.d("KhaVN", "showAIDText");
		// If the text ad has not finished preloading, the call does nothing.
		if (_aidTextAds.hasLoadedContent())
			_aidTextAds.showDialog(DialogType.ON_DEMAND);		
	}
	
	private AdController _aidAds;
	private AdController _aidTextAds;
	private Bead _beadAds;
	private boolean _isExit;
}
