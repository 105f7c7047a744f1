// Stand-in for the Asta icon-ad loader: starting and stopping are only logged.
package jp.maru.mrd;

import android.content.Context;
import android.util.Log;

public class IconLoader {
	public IconLoader(String mediaCode, Context context) {
		_mediaCode = mediaCode;
	}
	public void startLoading() {
		Log.d("IconLoader", _mediaCode + " startLoading");
	}
	public void stopLoading() {
		Log.d("IconLoader", _mediaCode + " stopLoading");
	}

	private String _mediaCode;
}
