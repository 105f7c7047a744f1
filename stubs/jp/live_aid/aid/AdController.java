// Stand-in for the AID ad SDK: content counts as loaded once preloading starts; a shown dialog is only logged.
package jp.live_aid.aid;

import android.app.Activity;
import android.util.Log;

public class AdController {
	public enum CreativeStyle { POPUP_IMAGE, PLAIN_TEXT }
	public enum DialogType { ON_DEMAND, ON_EXIT }

	public AdController(String aidID, Activity activity) {
		_aidID = aidID;
	}
	public void setCreativeStyle(CreativeStyle style) {
		_style = style;
	}
	public void startPreloading() {
		_loaded = true;
		Log.d("AdController", _aidID + " startPreloading");
	}
	public boolean hasLoadedContent() {
		return _loaded;
	}
	public void showDialog(DialogType type) {
		Log.d("AdController", _aidID + " showDialog(" + _style + ", " + type + ")");
	}

	private String _aidID;
	private CreativeStyle _style;
	private boolean _loaded;
}
