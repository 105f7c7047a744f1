/*
 * ImageView showing the special_banner drawable. A click starts an ACTION_VIEW intent for the
 * kGamesPage URL through Config.linkToReview, and showWithLayout pins the view to the root's right
 * edge, centred vertically.
 */
package com.quaravan.kadvmanager;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * The result scene's own banner, at the right of the root; a tap opens the games page.
 */
public class kSpecialBannerView extends ImageView {

	public kSpecialBannerView(Activity content) {
		super(content);
		setImageResource(R.drawable.special_banner);
		setOnClickListener(v -> Config.linkToReview(content, content.getString(R.string.kGamesPage)));
	}
	public void showWithLayout(RelativeLayout root) {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		params.addRule(RelativeLayout.CENTER_VERTICAL);
		// Calling this while the view is already attached throws, since it still has a parent;
		// call hide first.
		root.addView(this, params);
	}
	// May run twice.
	public void hide() {
		if (getParent() != null)
			((ViewGroup)getParent()).removeView(this);
	}
}
