/*
 * Dialog holding a WebView that opens Twitter's tweet intent page with a prefilled message; the
 * URL is built at each show, so setMessage changes what the next show loads.
 */
package com.quaravan.kadvmanager;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A dialog whose WebView loads the tweet page with the current message.
 */
public class kTwitterDialog extends Dialog {

	public kTwitterDialog(Activity content, String mess) {
		super(content);
		_mess = mess;
		_web = new WebView(content);
		_web.setWebViewClient(new WebViewClient());
		setContentView(_web);
	}
	public void setMessage(String mess) {
		_mess = mess;
	}
	@Override
	public void show() {
		// Uri.encode percent-escapes spaces, & and non-ASCII text, so the message stays a single
		// query value.
		_web.loadUrl("https://twitter.com/intent/tweet?text=" + Uri.encode(_mess));
		super.show();
	}

	private String _mess;
	private WebView _web;
}
