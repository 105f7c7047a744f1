/*
 * Robolectric test that drives kAdvManager through the calls the game would make, scene by scene,
 * and prints what each step leaves on screen and what it launched. step clears every overlay, runs
 * the call, drains the main looper, then lists the root's children and every started activity.
 * Each started component is also built once so that whatever it starts in turn is printed. Nothing
 * is asserted; the printed output is the record.
 */
package com.quaravan.kadvmanager;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayDeque;
import java.util.Deque;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: does the Unity game's part on a 1280x720 screen and prints each overlay's class and
 * rectangle, and what was started or logged.
 */
@RunWith(RobolectricTestRunner.class)
public class kAdvManagerExample {
	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		// setupActivity runs create, start and resume, so the overlay root exists before
		// initAdvManager is called.
		_game = Robolectric.setupActivity(kAdvManager.class);
		_game.initAdvManager("");
		step(_game::showTopScene);
		step(_game::showManualScene);
		step(_game::showPlayScene);
		step(_game::showContinue);
		// Three result scenes in a row exercise the counter that paces the result scene's ads.
		for (int i = 0; i < 3; i++)
			step(_game::showResultScene);
		step(() -> {
			_game.showAdsIcon();
			_game.showResultAdsIcon(300);
			_game.showAdfurikun("100,200,600,90");
		});
		step(() -> {
			_game.showAIDTtext();
			_game.showExitPostUp();
			_game.showGamefeat();
			_game.showVitalifyGame();
			_game.showMrdAstaWall();
			_game.showReview();
			_game.showTwitter("Score 120 & more!");
			_game.showLine("Score 120");
			_game.sendView(3);
			_game.sendEvent(0, 1);
			_game.sendScore(120);
			_game.showLeaderboard();
		});
		// This call runs outside step, so its effect is never printed.
		_game.visibleAll(false);
	}

	private void step(Runnable game) throws Exception {
		System.out.println();
		// Clearing first limits each printout to what this call added.
		_game.hideAll();
		game.run();
		// Idling the main looper runs the posted work, so the printed positions and sizes come
		// from a completed layout.
		shadowOf(Looper.getMainLooper()).idle();
		// Child 0 of the content view is the UnityPlayer and child 1 is the overlay root, as
		// kAdvManagerTest checks.
		ViewGroup root = (ViewGroup)((ViewGroup)_game.findViewById(android.R.id.content)).getChildAt(1);
		for (int i = 0; i < root.getChildCount(); i++) {
			View v = root.getChildAt(i);
			System.out.println("shows " + v.getClass().getSimpleName() + " at " + v.getLeft() + "," + v.getTop() + " " + v.getWidth() + "x" + v.getHeight());
		}
		Deque<Intent> started = new ArrayDeque<>();
		// getNextStartedActivity removes one intent per call and gives null once none remain; push
		// puts each at the front, so they print in reverse of the order they were returned.
		for (Intent intent; (intent = shadowOf(_game).getNextStartedActivity()) != null; )
			started.push(intent);
		for (Intent intent : started) {
			System.out.println("started " + intent);
			if (intent.getComponent() != null) {
				// Intents that name a component are built and set up as that activity, so
				// kGoogleGamePlay, for example, runs its onCreate and its own start is printed;
				// action-only intents such as review links are just printed.
				Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
				System.out.println("which started " + shadowOf(activity).getNextStartedActivity());
			}
		}
	}

	private kAdvManager _game;
}
