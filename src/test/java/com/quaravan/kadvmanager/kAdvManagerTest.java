/*
 * Robolectric tests of kAdvManager's overlay placement, scene rules and launches. Each test reads
 * the results through three sources: the logs the SDK classes write, the views added to the root
 * RelativeLayout, and the intents the shadow activity records. setUp builds the activity, takes
 * child 1 of the content view as the root and calls initAdvManager. Helpers turn the root's
 * children into margins, find the Adfurikun view's rectangle and count ad shows in the logs.
 */
package com.quaravan.kadvmanager;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.unity3d.player.UnityPlayer;

import java.util.stream.Collectors;

import jp.maru.mrd.astawall.MrdAstaWallActivity;
import jp.tjkapp.adfurikunsdk.AdfurikunLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class kAdvManagerTest {
	@Before
	public void setUp() {
		_game = Robolectric.setupActivity(kAdvManager.class);
		// The cast fails if the overlay root is not child 1 of the content view.
		_root = (RelativeLayout)content(_game).getChildAt(1);
		_game.initAdvManager("");
	}

	@Test
	public void launchLaysRootOverUnity() {
		assertTrue(content(_game).getChildAt(0) instanceof UnityPlayer);
		// The scene margins asserted below are measured against this 720-pixel height.
		assertEquals(720, _root.getHeight());
	}

	@Test
	public void initSendsHeightAndBuildsAds() {
		// Initialization reports the root's height to the game's kSceneManager object.
		assertTrue(logs("UnityPlayer").contains("UnitySendMessage(kSceneManager, setHeightScreen, 720)"));
		// Only the first broadcast is checked, so ACTION_CV must be sent before any other
		// broadcast.
		assertEquals("jp.maru.mrd.ACTION_CV", shadowOf(_game.getApplication()).getBroadcastIntents().get(0).getAction());
	}

	@Test
	public void scenesPlaceAdfurikunAndIcons() {
		_game.showTopScene();
		// The top scene leaves the Adfurikun strip plus one other view; the strip's bottom edge is
		// 651 + 67 = 718, two pixels above the root's 720.
		assertEquals("0,651,1280,67 2", rect() + " " + _root.getChildCount());
		for (Runnable scene : new Runnable[] { _game::showManualScene, _game::showPlayScene, _game::showContinue }) {
			_game.hideAll();
			scene.run();
			// The other scenes put the strip two pixels higher, so it ends at 716.
			assertEquals("0,649,1280,67", rect());
		}
		// After the loop, this checks the continue scene's layout: its first child has left margin
		// 348.
		assertEquals(348, left(0));
	}

	@Test
	public void resultShowsOneBannerAndAnAdEveryThirdTime() {
		for (int i = 0; i < 3; i++) {
			_game.hideAll();
			ShadowLog.clear();
			_game.showResultScene();
			// The counter is static and only grows, so the check follows its value after each call
			// rather than the loop index: exactly one ad log when it is a multiple of 3, none
			// otherwise.
			assertEquals(Config.getResultInterval() % 3 == 0, ads() == 1);
		}
		// Child 3 must be the special banner; performClick returns true only because a click
		// listener is set.
		assertTrue(_root.getChildAt(3).performClick());
		assertEquals(_game.getString(R.string.kGamesPage), shadowOf(_game).getNextStartedActivity().getDataString());
		assertEquals(4, _root.getChildCount());
		assertEquals(213, left(1));
	}

	@Test
	public void directOverlaysGoWhereAsked() {
		_game.showResultAdsIcon(300);
		_game.showAdfurikun("10,20,30,40");
		// The string is read as "left,top,width,height" and used as the margins and size
		// unchanged.
		assertEquals("10,20,30,40", rect());
		assertEquals(300, left(0));
		// Fewer than four fields throws instead of falling back to defaults.
		assertThrows(ArrayIndexOutOfBoundsException.class, () -> _game.showAdfurikun("1,2,3"));
	}

	@Test
	public void hideAllDetachesAndStopsThenShowsAgain() {
		_game.showResultScene();
		_game.hideAll();
		// hideAll leaves the root empty, and the last Adfurikun log line shows that rotation was
		// stopped.
		assertEquals(0, _root.getChildCount());
		assertTrue(logs("AdfurikunLayout").endsWith("adfurikun_vfa_app_key stopRotateAd"));
		_game.showPlayScene();
		// After hideAll, a scene adds only its own views; the play scene adds one.
		assertEquals(1, _root.getChildCount());
		_game.visibleAll(false);
		assertEquals(View.GONE, _root.getVisibility());
	}

	@Test
	public void textAndExitAds() {
		_game.showAIDTtext();
		// The text ad uses the PLAIN_TEXT style with an on-demand dialog.
		assertTrue(logs("AdController").contains("aid_text_id showDialog(PLAIN_TEXT, ON_DEMAND)"));
		ShadowLog.clear();
		_game.showExitPostUp();
		_game.showExitPostUp();
		// Each exit call shows one ad; nothing blocks a repeat.
		assertEquals(2, ads());
	}

	@Test
	public void wallsAndPages() {
		_game.showGamefeat();
		assertTrue(logs("GameFeatAppController").contains("show(kAdvManager)"));
		_game.showMrdAstaWall();
		Intent wall = shadowOf(_game).getNextStartedActivity();
		// The class name and the "id" extra are joined so that one assertion checks both.
		assertEquals(MrdAstaWallActivity.class.getName() + "asta_wall_id", wall.getComponent().getClassName() + wall.getStringExtra("id"));
		_game.showVitalifyGame();
		// Building the started intent as a WebviewActivity shows that it targets that activity and
		// that the activity loads the games page.
		Activity page = Robolectric.buildActivity(WebviewActivity.class, shadowOf(_game).getNextStartedActivity()).setup().get();
		assertEquals(page.getString(R.string.kGamesPage), url(page.getWindow().getDecorView()));
		_game.showReview();
		Intent review = shadowOf(_game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW + _game.getString(R.string.kReview), review.getAction() + review.getDataString());
		_game.showLine("a b&#");
		// Text goes percent-encoded into the LINE message URL: space becomes %20, & becomes %26
		// and # becomes %23.
		assertEquals("http://line.naver.jp/R/msg/text/?a%20b%26%23", shadowOf(_game).getNextStartedActivity().getDataString());
	}

	@Test
	public void twitterLoadsEachMessageEncoded() {
		// One ASCII message containing & and one non-ASCII message check that the text survives
		// the round trip through getQueryParameter.
		for (String mess : new String[] { "a b & c", "日本 2" }) {
			_game.showTwitter(mess);
			// getLatestDialog is the dialog shown last, so each pass checks the dialog for its own
			// message.
			assertTrue(ShadowDialog.getLatestDialog().isShowing());
			Uri url = Uri.parse(url(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
			assertEquals("twitter.com/intent/tweet" + mess, url.getHost() + url.getPath() + url.getQueryParameter("text"));
		}
	}

	@Test
	public void analyticsNamesByIndex() {
		_game.sendView(3);
		_game.sendEvent(0, 1);
		// Index 3 of kViewNames and indexes 0 and 1 of the event arrays resolve to these names;
		// hits are logged in order and joined by newlines.
		assertEquals("UA-00000000-1 sendView(Result)\nUA-00000000-1 sendEvent(Share, LINE)", logs("Tracker"));
	}

	@Test
	public void leaderboardSubmitsKeptBestScoreAndFinishes() {
		_game.sendScore(50);
		_game.sendScore(30);
		// The later, lower score does not replace 50.
		assertEquals(50, Config.getScore(_game));
		_game.showLeaderboard();
		_game.showLeaderboard();
		Intent start = shadowOf(_game).getNextStartedActivity();
		// Two calls start two equal intents, so the second read matches the first.
		assertEquals(start, shadowOf(_game).getNextStartedActivity());
		kGoogleGamePlay play = Robolectric.buildActivity(kGoogleGamePlay.class, start).setup().get();
		// Building kGoogleGamePlay runs its onCreate, which submits the kept best of 50 rather
		// than the last score of 30.
		assertTrue(logs("Games").endsWith("submitScore(leaderboard_unitybase, 50)"));
		// Returning a result for the leaderboard request triggers onActivityResult, which finishes
		// the activity.
		shadowOf(play).receiveResult(shadowOf(play).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
		assertTrue(play.isFinishing());
	}

	private static ViewGroup content(Activity activity) {
		return (ViewGroup)activity.findViewById(android.R.id.content);
	}
	private static String url(View decor) {
		// Takes the WebView that is the first child of the window's content and returns the last
		// URL loaded into it.
		return shadowOf((WebView)((ViewGroup)decor.findViewById(android.R.id.content)).getChildAt(0)).getLastLoadedUrl();
	}
	private static String logs(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.joining("\n"));
	}
	private static int ads() {
		// Counts showDialog and showAd matches across both ad tags; the limit of -1 keeps trailing
		// empty pieces, so matches equal pieces minus 1, e.g. "x showAd" splits into 2 pieces,
		// giving 1.
		return (logs("AdController") + logs("Bead")).split("showDialog|showAd", -1).length - 1;
	}
	private int left(int index) {
		// This assumes the child carries RelativeLayout params, which every view added to the root
		// has.
		return ((RelativeLayout.LayoutParams)_root.getChildAt(index).getLayoutParams()).leftMargin;
	}
	private String rect() {
		// Returns the first Adfurikun child's margins and size, or a marker string that fails any
		// rectangle assertion.
		for (int i = 0; i < _root.getChildCount(); i++)
			if (_root.getChildAt(i) instanceof AdfurikunLayout) {
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)_root.getChildAt(i).getLayoutParams();
				return params.leftMargin + "," + params.topMargin + "," + params.width + "," + params.height;
			}
		return "no Adfurikun view";
	}

	private kAdvManager _game;
	private RelativeLayout _root;
}
