/*
 * Walks the screens around a level: the exit question on Splash, the rising background bubbles and
 * the home page's music, sound, link and Play buttons. It also covers the help page, New game and
 * Continue on the level choice, the pause overlay, and the exit dialog, which saves progress
 * before exiting.
 */
package com.vallafen.bubblecrushmania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLegacyCanvas;

/** The home page, help, level choice, pause overlay and exit dialog. */
public class ScreensTest extends GameHarness {

	@Test
	public void backOnSplashAsksBeforeExit() throws Exception {
		Context app = org.robolectric.RuntimeEnvironment.getApplication();
		Splash splash;
		Thread loader = null;
		// The loader waits for Sound's lock, so the user answers while it is still loading.
		synchronized (Sound.class) {
			splash = org.robolectric.Robolectric.buildActivity(Splash.class,
					app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
			splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			// The neutral button cancels and the activity stays open, while the positive one
			// closes and finishes it.
			AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("Do you want to Exit? ", shadowOf(ask).getMessage().toString());
			ask.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
			shadowOf(android.os.Looper.getMainLooper()).idle();
			assertFalse(splash.isClosed);

			splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			shadowOf(android.os.Looper.getMainLooper()).idle();
			assertTrue(splash.isClosed);
			assertTrue(splash.isFinishing());
			// Spins until it finds the loading thread by the Image_store frames in its stack,
			// while still holding Sound's lock, so the join below waits on a thread that is known
			// to exist.
			while (loader == null) {
				for (Thread t : Thread.getAllStackTraces().keySet()) {
					loader = Arrays.toString(t.getStackTrace()).contains("Image_store") ? t : loader;
				}
			}
		}
		// The loader runs on once the lock is released, and only after it ends can the test show
		// that no MainActivity was started.
		loader.join();
		assertNull("exit is not followed by the home page", shadowOf(splash).peekNextStartedActivity());
	}

	@Test
	public void backgroundBubblesRise() throws Exception {
		launch();
		frames(2);
		// Background bubbles rise as y shrinks each frame. The first bubble of whiteBubbleslist1
		// is sampled on the home page and the level choice, and the first of whiteBubbleslist in a
		// level.
		int start = Game_play.whiteBubbleslist1.get(0).y;
		frames(5);
		assertTrue(Game_play.whiteBubbleslist1.get(0).y < start);
		tap(240, 400);
		frames(2);
		start = Game_play.whiteBubbleslist1.get(0).y;
		frames(5);
		assertTrue("level choice", Game_play.whiteBubbleslist1.get(0).y < start);
		tap(250, 330);
		frames(2);
		start = Game_play.whiteBubbleslist.get(0).y;
		frames(5);
		assertTrue("level", Game_play.whiteBubbleslist.get(0).y < start);
	}

	@Test
	public void homePageButtons() throws Exception {
		launch();
		// Music toggle: turning it off drops the player, and turning it back on leaves a playing
		// one.
		tap(440, 456);
		assertTrue(Game_play.musicoff);
		assertNull(MainActivity.mPlayer);
		tap(440, 456);
		assertFalse(Game_play.musicoff);
		assertTrue(MainActivity.mPlayer.isPlaying());

		tap(440, 560);
		assertTrue(Game_play.soundoff);
		tap(440, 560);
		assertFalse(Game_play.soundoff);

		// The top-left corner opens MainActivity.defaultUrl through a view intent.
		tap(30, 30);
		Intent more = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		assertEquals(MainActivity.defaultUrl, more.getDataString());

		tap(240, 400);
		assertTrue(Game_play.islevelplay);
		assertFalse(Game_play.ishomepage);
	}

	@Test
	public void helpPageDrawsItsLinesAndBackReturnsHome() throws Exception {
		launch();
		tap(440, 632);
		assertTrue(Start_page.helppage);
		tap(240, 400);
		assertFalse("home buttons are off under help", Game_play.islevelplay);
		view.hp.homepagedraw(canvas);
		ShadowLegacyCanvas drawn = Shadow.extract(canvas);
		java.util.Set<String> lines = new java.util.HashSet<String>();
		for (int i = 0; i < drawn.getTextHistoryCount(); i++) {
			lines.add(drawn.getDrawnTextEvent(i).text);
		}
		// The title must be drawn, along with at least five other distinct lines, none of which
		// contains a 9.
		assertTrue(lines.remove(main.getString(R.string.Help)));
		assertTrue(lines.size() > 4);
		for (String line : lines) {
			assertFalse(line.contains("9"));
		}

		key(KeyEvent.KEYCODE_BACK);
		assertFalse(Start_page.helppage);
		assertTrue(Game_play.ishomepage);
		tap(240, 400);
		assertTrue(Game_play.islevelplay);
	}

	@Test
	public void newGameStartsLevelOneAndSavesIt() throws Exception {
		launch();
		Game_play.savescore = 700;
		newGame();
		assertTrue(Game_play.isPlayingMode);
		assertEquals(1, Game_play.levelno);
		// New game drops the 700 saved points, starts level 1 with a target of 1000 and saves
		// level 1 at once.
		assertEquals(0, Game_play.savescore);
		assertEquals(1000, Game_play.target);
		assertEquals("1", prefs().getString("currentLevel", null));
		// Every cell dealt holds a colour from 1 to 5, and none is empty.
		for (int[] row : Game_play.tempGameMatrix) {
			for (int cell : row) {
				assertTrue(cell >= 1 && cell <= 5);
			}
		}
	}

	@Test
	public void continueStartsTheSavedLevelWithTheSavedScore() throws Exception {
		// Saves progress as strings under the keys the game reads, so Continue at (250,480) opens
		// level 4 with a target of 4 times 1000.
		prefs().edit().putString("currentLevel", "4").putString("totalscore", "3500").commit();
		launch();
		tap(240, 400);
		tap(250, 480);
		frames(1);
		assertTrue(Game_play.isPlayingMode);
		assertEquals(4, Game_play.levelno);
		assertEquals(3500, Game_play.savescore);
		assertEquals(4000, Game_play.target);
	}

	@Test
	public void backOnLevelChoiceReturnsHome() throws Exception {
		launch();
		tap(240, 400);
		key(KeyEvent.KEYCODE_BACK);
		assertTrue(Game_play.ishomepage);
		assertFalse(Game_play.islevelplay);
	}

	@Test
	public void pauseOverlay() throws Exception {
		launch();
		newGame();
		key(KeyEvent.KEYCODE_BACK);
		assertTrue(Game_play.backbuttonpress);
		assertNull(MainActivity.mPlayer);
		tapCell(0, 0);
		assertTrue("the board takes no taps while paused", Game_play.touchenable);

		// On the overlay, (128,520) toggles music and (340,520) sound, (235,592) resumes and
		// (235,472) goes home.
		tap(128, 520);
		assertTrue(Game_play.musicoff);
		tap(128, 520);
		assertTrue(MainActivity.mPlayer.isPlaying());
		tap(340, 520);
		assertTrue(Game_play.soundoff);
		tap(340, 520);
		assertFalse(Game_play.soundoff);

		tap(235, 592);
		assertFalse(Game_play.backbuttonpress);
		assertTrue(Game_play.isPlayingMode);

		key(KeyEvent.KEYCODE_BACK);
		tap(235, 472);
		assertFalse(Game_play.backbuttonpress);
		assertFalse(Game_play.isPlayingMode);
		assertTrue(Game_play.ishomepage);
	}

	@Test
	public void exitDialog() throws Exception {
		launch();
		key(KeyEvent.KEYCODE_BACK);
		assertTrue(Game_play.isexitpage);
		tap(240, 400);
		assertFalse("the dialog takes the touches", Game_play.islevelplay);
		tap(330, 480);
		assertFalse(Game_play.isexitpage);
		assertTrue(Game_play.ishomepage);

		key(KeyEvent.KEYCODE_BACK);
		Game_play.levelno = 3;
		Game_play.savescore = 2100;
		// System.exit would end the test JVM, so a SecurityManager records the status and throws
		// instead, and the previous one is restored in finally.
		SecurityManager before = System.getSecurityManager();
		ExitTrap trap = new ExitTrap();
		System.setSecurityManager(trap);
		try {
			tap(165, 480);
		} finally {
			System.setSecurityManager(before);
		}
		assertEquals(Integer.valueOf(0), trap.status);
		assertFalse(Game_play.isexitpage);
		// Level 3 and 2100 points must be saved before the exit call.
		assertEquals("3", prefs().getString("currentLevel", null));
		assertEquals("2100", prefs().getString("totalscore", null));
		assertTrue(main.isFinishing());
	}

	/** Keeps the test's JVM when the game calls System.exit. */
	static class ExitTrap extends SecurityManager {
		/**
		 * The status passed to System.exit, or null if no exit was attempted.
		 */
		Integer status;

		/**
		 * Allows every other check, including the one that puts the previous manager back.
		 */
		@Override
		public void checkPermission(java.security.Permission perm) {
		}

		@Override
		public void checkExit(int status) {
			this.status = status;
			throw new SecurityException("exit " + status);
		}
	}

	/**
	 * The game's preferences file, named after MainActivity and opened in private mode, which
	 * other tests also read through here.
	 */
	static android.content.SharedPreferences prefs() {
		return org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("MainActivity", Context.MODE_PRIVATE);
	}
}
