package com.vallafen.bubblecrushmania;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the game as a launcher does, on the 480x800 screen the code is drawn for, and drives it
 * with touches, keys and frames drawn on a bitmap.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public abstract class GameHarness {

	ActivityController<MainActivity> controller;
	MainActivity main;
	Game_play view;
	/** Robolectric's bitmap-backed canvas throws on a bitmap drawn across its edge: use none. */
	Canvas canvas = new Canvas();

	/** The game keeps its state in static fields, which outlive a test in Robolectric's sandbox. */
	@Before
	public void freshGame() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(800, 0));
		Game_play.isexitpage = Game_play.backbuttonpress = Game_play.resetGameLevel = false;
		Game_play.isPlayingMode = Game_play.islevelCompleted = Game_play.isLevelFailed = false;
		Game_play.islevelplay = Game_play.goToNextLevel = Game_play.settingpage = false;
		Game_play.isNextBtnPressed = Game_play.isMenuBtnPressed = Game_play.isRetryBtnPressed = false;
		Game_play.soundoff = Game_play.musicoff = Game_play.sprite = Game_play.showimage = false;
		Game_play.touchenable = false;
		Game_play.levelno = 1;
		Game_play.target = 0;
		Game_play.savescore = Game_play.finalscore = Game_play.totalpoint1 = 0;
		Bubbleanim.animation = false;
		Game_play.whiteBubbleslist.clear();
		Game_play.whiteBubbleslist1.clear();
		Game_play.particle.clear();
		Game_play.scoreFlyList.clear();
		Start_page.helppage = Start_page.abtpage = false;
		Start_page.hmtouch = true;
		MainActivity.gameLevel = 0;
		MainActivity.mPlayer = null;
		Splash.progressStatus = 0;
	}

	/** Starts Splash from the launcher intent and follows the intent it starts once loaded. */
	Intent launchSplash() throws InterruptedException {
		Context app = RuntimeEnvironment.getApplication();
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		ShadowActivity splash = shadowOf(Robolectric.buildActivity(Splash.class, launcher).setup().get());
		Intent next = null;
		for (int i = 0; i < 1000 && next == null; i++) {
			Thread.sleep(20);
			next = splash.getNextStartedActivity();
		}
		return next;
	}

	MainActivity startMain(Intent intent) {
		controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
		main = controller.get();
		view = (Game_play) ((ViewGroup) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
		return main;
	}

	void launch() throws InterruptedException {
		startMain(launchSplash());
	}

	void frames(int n) {
		for (int i = 0; i < n; i++) {
			view.onDraw(canvas);
		}
	}

	void touch(int action, float x, float y) {
		view.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** Taps the centre of a board cell: the board starts at (9, 177) in cells of 46 px. */
	void tapCell(int row, int col) {
		tap(9 + col * 46 + 23, 177 + row * 46 + 23);
	}

	void key(int keyCode) {
		main.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
	}

	/** From the home page: Play, then New game, then the frame that deals level 1. */
	void newGame() {
		tap(240, 400);
		tap(250, 330);
		frames(1);
	}

	static final String E = "0000000000";

	/** Lays out the live board from rows of digits, 0 for an empty cell. */
	static void board(String... rows) {
		for (int i = 0; i < 10; i++) {
			for (int j = 0; j < 10; j++) {
				int v = rows[i].charAt(j) - '0';
				Game_play.tempGameMatrix[i][j] = v == 0 ? 99 : v;
			}
		}
	}

	static int[][] copy(int[][] m) {
		int[][] c = new int[m.length][];
		for (int i = 0; i < m.length; i++) {
			c[i] = m[i].clone();
		}
		return c;
	}
}
