/*
 * Full-screen WebView activity that loads the kGamesPage string resource; the plain WebViewClient
 * keeps link clicks inside the view rather than handing them to a browser.
 */
package com.quaravan.kadvmanager;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the maker's games page; its links open in the same WebView.
 */
public class WebviewActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView web = new WebView(this);
		web.setWebViewClient(new WebViewClient());
		setContentView(web);
		web.loadUrl(getString(R.string.kGamesPage));
	}
}
