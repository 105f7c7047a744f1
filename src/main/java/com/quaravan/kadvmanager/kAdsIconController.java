/*
 * Puts a fixed set of IconCell views in one LinearLayout, fills them through one IconLoader, and
 * attaches that layout to a RelativeLayout when asked. showWithLayout always detaches and stops
 * loading first, then starts loading again, so calling it twice just moves the icons. A type
 * passed to set_Type only takes effect on the next showWithLayout.
 */
package com.quaravan.kadvmanager;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import jp.maru.mrd.IconCell;
import jp.maru.mrd.IconLoader;

/**
 * mediaCount Asta icon ads keyed by one media code: a row at the top of the root (Banner) or a
 * column whose left edge is at the given offset (Column).
 */
public class kAdsIconController {

	public kAdsIconController(Config.AdsIconType type, String mediaCode, int mediaCount, Activity content) {
		_type = type;
		_loader = new IconLoader(mediaCode, content);
		_layout = new LinearLayout(content);
		// mediaCount fixes the number of cells for the controller's lifetime; 0 gives an empty
		// layout.
		for (int i = 0; i < mediaCount; i++)
			_layout.addView(new IconCell(content));
	}
	public void set_Type(Config.AdsIconType type) {
		_type = type;
	}
	public void showWithLayout(RelativeLayout root, int left) {
		// Detaching first is required, because addView throws if the layout still has a parent.
		hide();
		_layout.setOrientation(_type == Config.AdsIconType.Banner ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
		// Icons are square, a sixth of the root's height.
		int size = root.getHeight() / 6;
		for (int i = 0; i < _layout.getChildCount(); i++)
			_layout.getChildAt(i).setLayoutParams(new LinearLayout.LayoutParams(size, size));
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Only the left margin is set, so the layout sits at the root's top edge in both
		// orientations.
		params.leftMargin = left;
		root.addView(_layout, params);
		_loader.startLoading();
	}
	// Safe when the icons are not attached.
	public void hide() {
		_loader.stopLoading();
		if (_layout.getParent() != null)
			((ViewGroup)_layout.getParent()).removeView(_layout);
	}

	private Config.AdsIconType _type;
	private IconLoader _loader;
	private LinearLayout _layout;
}
