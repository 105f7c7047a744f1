/*
 * Hosts the Unity game and overlays a full-screen RelativeLayout on top of Unity's content, into
 * which ad banners, icon strips and special banners are placed. Its public methods are called from
 * the game by name and share the views built in initAdvManager, so initAdvManager must run before
 * any show or hide method, since those fields are null until then. Each show method computes an
 * "x,y,width,height" string scaled from the root's size, which showAdfurikun parses into layout
 * params. hideAll detaches every child of the root, so scenes re-add their views each time they
 * are shown.
 */
package com.quaravan.kadvmanager;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import jp.basicinc.gamefeat.android.sdk.controller.GameFeatAppController;
import jp.maru.mrd.astawall.MrdAstaWallActivity;
import jp.tjkapp.adfurikunsdk.AdfurikunLayout;

public class kAdvManager extends UnityPlayerActivity   {
	
    protected void onCreate(Bundle savedInstanceState)
    {
      super.onCreate(savedInstanceState);
      Log.d("KhaVN", "onCreate");	  
      // Added with addContentView, so this layout sits above the Unity view and receives every ad
      // view placed in it.
      _root = new RelativeLayout(this);
	  RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
	  addContentView(_root,rootParams);
	  
	  // Built in onCreate rather than in initAdvManager, so sendView and sendEvent work even
	  // before initialization.
	  _gaTracker = new kGoogleAnalytics(this, getString(R.string.kTrackingID));
    }
	
    @Override
    protected void onDestroy(){
    	super.onDestroy();
    }
	
    @Override
    public boolean onKeyDown(int keycode, KeyEvent e) {
    	if(keycode == KeyEvent.KEYCODE_BACK) {
    		
    		return super.onKeyDown(keycode, e);
    	}

        return super.onKeyDown(keycode, e);
    }
	
	
	// Init
	// ----------------------
	public void initAdvManager(String trackingID) {
		Log.d("KhaVN", "initAdvManager");
		
		// If the root has not been measured yet, getHeight returns 0 and the game receives "0".
		String strSize = "" + _root.getHeight();			
		UnityPlayer.UnitySendMessage("kSceneManager", "setHeightScreen", strSize);
		_leaderboardID = getString(R.string.leaderboard_unitybase);
		
		/* Adfurikun*/
		_adfurikunView = new AdfurikunLayout(this);
		_adfurikunView.setAdfurikunAppKey(getString(R.string.kAdfurikun));
		_adfurikunView.stopRotateAd();
		
		/* Adfurikun for VFA*/
		_adfurikunVfaView = new AdfurikunLayout(this);
		_adfurikunVfaView.setAdfurikunAppKey(getString(R.string.kAdfurikun_VFA));
		_adfurikunVfaView.stopRotateAd();

		/* Ads icon views */
		_adsView = new kAdsIconController(Config.AdsIconType.Banner, getString(R.string.kMediaCode), Integer.parseInt(getString(R.string.kMediaCount)), this);
		_adsView.hide();
		_adsResultView = new kAdsIconController(Config.AdsIconType.Column, getString(R.string.kResultMediaCode), Integer.parseInt(getString(R.string.kResultMediaCount)), this);
		_adsResultView.hide();
		
		/* MRD Astawall*/
		Intent intent = new Intent("jp.maru.mrd.ACTION_CV");
        intent.putExtra("ast-promotion", "jp.vfja.android.snowroller");
        intent.putExtra("src-package", "jp.vfja.android.snowroller");
        intent.putExtra("timestamp", System.currentTimeMillis());
        // Sent once on each initAdvManager call, carrying the current time in milliseconds.
        sendOrderedBroadcast(intent, null);

		/* AID / Bead post-up ads */
		_postUpAds = new kPostUpAds(getString(R.string.kAidID), getString(R.string.kBeadID), this, false);
		_exitPostUpAds = new kPostUpAds(getString(R.string.kExitAidID), getString(R.string.kBeadID), this, true);
		
		/* Twitter */
		_twitterDialog = new kTwitterDialog(this, "");
		
		_specialBanner = null;
	}
	
	// Show and Hide and Visible
	// ----------------------
	public void showTopScene()
	{
		_adsView.set_Type(Config.AdsIconType.Banner);
		_adsView.showWithLayout(_root, 0);
		// Sizes are scaled against a 320-pixel reference height: with a 640-pixel root, scale is 2
		// and the banner is 60 high; here the margin stays 2 unscaled, so y = 640 - 60 - 2 = 578.
		float scale = _root.getHeight() / 320.0f;
		int margin = 2;
		int width = _root.getWidth();
		// Width equals the root width, so the centring term in x always evaluates to 0.
		int height = (int)(30 * scale);
		String size = String.format("%d,%d,%d,%d", (_root.getWidth() - width) / 2, _root.getHeight() - height - margin, width, height);
		showAdfurikun(size);
	}
	public void showManualScene() {
		Log.d("KhaVN", "showManual");
		_adsView.set_Type(Config.AdsIconType.Banner);
		_adsView.showWithLayout(_root, 0);
		float scale = _root.getHeight() / 320.0f;
		// Unlike showTopScene, the margin scales too: with a 640-pixel root, margin is 4 and y =
		// 640 - 60 - 4 = 576.
		int margin = (int)(2 * scale);
		int width = _root.getWidth();
		int height = (int)(30 * scale);
		String size = String.format("%d,%d,%d,%d", (_root.getWidth() - width) / 2, _root.getHeight() - height - margin, width, height);
		showAdfurikun(size);
	}
	public void showPlayScene() {
		float scale = _root.getHeight() / 320.0f;
		int margin = (int)(2 * scale);
		int width = _root.getWidth();
		int height = (int)(30 * scale);
		String size = String.format("%d,%d,%d,%d", (_root.getWidth() - width) / 2, _root.getHeight() - height - margin, width, height);
		showAdfurikun(size);
	}
	public void showResultScene() {
		float scale = _root.getHeight() / 320.0f;
		int margin = (int)(2 * scale);
		_adsView.set_Type(Config.AdsIconType.Banner);
		_adsView.showWithLayout(_root, 0);
		_adsResultView.set_Type(Config.AdsIconType.Column);
		// The column of result icons is offset 95 reference pixels from the left, 190 on a
		// 640-pixel root.
		_adsResultView.showWithLayout(_root, (int)(95 * scale));
		int width = _root.getWidth();
		int height = (int)(30 * scale);
		String size = String.format("%d,%d,%d,%d", (_root.getWidth() - width) / 2, _root.getHeight() - height - margin, width, height);
		showAdfurikun(size);
		
		// Any banner from an earlier result screen is hidden first, so repeated result scenes do
		// not stack banners.
		if (_specialBanner != null) {
			_specialBanner.hide();
			_specialBanner = null;
		}
		_specialBanner = new kSpecialBannerView(this);
		_specialBanner.showWithLayout(_root);
		
		// Whether anything appears depends on the result counter and a random draw in kPostUpAds.
		_postUpAds.showWithActivity(this);
	}
	
	public void showContinue() {
		Log.d("KhaVN", "continue");
		float scale = _root.getHeight() / 320.0f;
		int margin = (int)(2 * scale);
		_adsResultView.set_Type(Config.AdsIconType.Column);
		// Uses a larger offset than the result scene, 155 reference pixels.
		_adsResultView.showWithLayout(_root, (int)(155 * scale));
		int width = _root.getWidth();
		int height = (int)(30 * scale);
		String size = String.format("%d,%d,%d,%d", (_root.getWidth() - width) / 2, _root.getHeight() - height - margin, width, height);
		showAdfurikun(size);
	}

	public void showGamefeat() {
		GameFeatAppController.show(this);
	}
	
	public void showVitalifyGame() {
	    Intent intent = new Intent(this, WebviewActivity.class);
	    startActivity(intent);
	}
	
	public void showMrdAstaWall() {
		Log.e("show chau", getString(R.string.kMrdAstaWallID));
		Intent intent = new Intent(this, MrdAstaWallActivity.class);
		intent.putExtra("id", getString(R.string.kMrdAstaWallID));
		startActivity(intent);
	}
	
	public void showAIDTtext() {
		Log.d("KhaVN", "showAIDText " + getString(R.string.kAidIDText));
		_postUpAds.showAIDText(this, getString(R.string.kAidIDText));
	}
	
	// Review
	// ----------------------
	public void showReview() {
		Config.linkToReview(this, getString(R.string.kReview));
	}

	// Twitter
	// ----------------------
	public void showTwitter(String mess)
	{
		Log.d("KhaVN", "showTwitter(" + mess + ")");
		
		_twitterDialog.setMessage(mess);
		_twitterDialog.show();
	}
	
	// LINE
	public void showLine(String mess) {
		Log.d("KhaVN", "showLine(" + mess + ")");
		
			String url = "http://line.naver.jp/R/msg/text/?" + Uri.encode(mess);
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(url));
			this.startActivity(intent);			
	}
	
	// GA
	// ----------------------
	
	public void sendView(int index) {
		Log.d("KhaVN", "sendView("+index+")");
		_gaTracker.trackView(index);
	}
	
	public void sendEvent(int idxCategory, int idxLabel) {
		Log.d("KhaVN", "sendEvent("+idxCategory+", "+idxLabel+")");
		_gaTracker.trackEvent(idxCategory, idxLabel);
	}
	
	// Score / Leader
	// ----------------------
	public void sendScore(int score) {
		Log.d("KhaVN", "sendScore("+score +")");
		Config.addScore(score, this);
	}
	
	public void showLeaderboard() {
		Log.d("KhaVN", "showLeaderboard");
		// The leaderboard intent is created on the first call and reused afterwards.
		if(_leaderboard==null) {
			_leaderboard = new Intent(this, kGoogleGamePlay.class);
		}
		
		startActivity( this._leaderboard );
	}
	
	
	/**
	 * Called when a started activity returns; only logs the request code.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent returnedIntent) {
		Log.d("KhaVN", "kAdvManager - onActivityResult: " + requestCode);

	}
	
	public void showAdsIcon() {
		_adsView.showWithLayout(_root, 0);
	}
	public void showResultAdsIcon(int left) {
		_adsResultView.showWithLayout(_root, left);
	}
	public void showAdfurikun(String size) {
		RelativeLayout.LayoutParams params = createLayoutParams(size);
		// A view can have only one parent, so calling this twice without hideAll in between makes
		// addView throw IllegalStateException.
		_root.addView(_adfurikunView, params);
		_adfurikunView.startRotateAd();
		_adfurikunView.onResume();
	}
	public void hideAdfurikun(){
		Log.d("KhaVN", "Hide Adfuikun");
		// Hides every ad view, not only the Adfurikun one.
		hideAll();
	}
	public void hideAll(){
		Log.d("KhaVN", "HideAll");
		// Detaches all children, including special banners and icon strips, before stopping
		// rotation; the show methods re-add what they need.
		_root.removeAllViews();
		_adfurikunView.stopRotateAd();
		_adfurikunVfaView.stopRotateAd();
		_adsView.hide();
		_adsResultView.hide();
		
		if (_specialBanner != null) {
			_specialBanner.hide();
		}
	}
	/**
	 * GONE hides the root without removing its children, so visibleAll(true) brings back the same
	 * views.
	 */
	public void visibleAll(Boolean bVisible) {
		if (bVisible)
			_root.setVisibility(View.VISIBLE);
		else
			_root.setVisibility(View.GONE);
	}
	
	public void showExitPostUp()
	{
		_exitPostUpAds.showWithActivity(this);
	}
	// Parses "x,y,width,height" into layout params positioned by margins
	private RelativeLayout.LayoutParams createLayoutParams(String size) {
		// Expects exactly four comma-separated integers: fewer throws
		// ArrayIndexOutOfBoundsException, and non-numeric parts throw NumberFormatException.
		String[] arr = size.split(",");
		int x = Integer.parseInt(arr[0]);
		int y = Integer.parseInt(arr[1]);
		int w = Integer.parseInt(arr[2]);
		int h = Integer.parseInt(arr[3]);
		
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w, h);
		// RelativeLayout children without rules sit at the top-left, so the margins act as the x
		// and y position.
		params.topMargin =  y;
		params.leftMargin = x;
		return params;
	}
    
	private String _leaderboardID;
	private Intent _leaderboard;
	
	private kGoogleAnalytics _gaTracker;
	private kTwitterDialog _twitterDialog;
	private kPostUpAds _postUpAds;
	private kPostUpAds _exitPostUpAds;
	private kSpecialBannerView _specialBanner;
	private RelativeLayout _root;
	/* Adfurikun */
	private AdfurikunLayout _adfurikunView;
	private AdfurikunLayout _adfurikunVfaView;
	/* Ads icons */
	private kAdsIconController _adsView;
	private kAdsIconController _adsResultView;
}
