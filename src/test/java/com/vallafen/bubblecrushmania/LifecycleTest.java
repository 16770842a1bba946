/*
 * Runs the game's own Thread_class loop against a fake surface, takes the activity through pause,
 * stop and destroy, and checks that progress survives a restart. It also checks that a phone call
 * stops and restarts the music and that the volume keys step the music stream.
 */
package com.vallafen.bubblecrushmania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.SurfaceHolder;

import java.lang.reflect.Proxy;

import org.junit.Test;

/** The game loop, the activity's lifecycle, saved progress, calls and the volume keys. */
public class LifecycleTest extends GameHarness {

	@Test
	public void theLoopDrawsFramesOnItsOwn() throws Exception {
		launch();
		// A proxy SurfaceHolder: lockCanvas hands out a fresh unbacked Canvas, and every other
		// method, unlockCanvasAndPost included, does nothing and returns null.
		SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { SurfaceHolder.class },
				(proxy, method, args) -> method.getName().equals("lockCanvas") ? new Canvas() : null);
		Thread_class loop = new Thread_class(holder, view);
		loop.setRunning(true);
		loop.start();
		try {
			tap(240, 400);
			tap(250, 330);
			waitFor(() -> Game_play.target == 1000 && Game_play.touchenable);
			// The loop draws while holding this holder's monitor, so the board is replaced between
			// frames and never partway through one.
			synchronized (holder) {
				board(E, E, E, E, E, E, E, "4000000000", "2005000000", "1115000000");
			}
			// Clears the three 1s at the left of the bottom row, a group worth 45. The test waits
			// until the burst has ended and the 5s have closed left into column 1.
			tapCell(9, 1);
			waitFor(() -> Game_play.finalscore == 45 && Game_play.tempGameMatrix[9][1] == 5);
			assertEquals(4, Game_play.tempGameMatrix[8][0]);
		} finally {
			// Stops and joins the loop even when an assertion fails, so no drawing thread runs on
			// into the next test's static state.
			loop.setRunning(false);
			loop.join();
		}
	}

	/**
	 * Polls up to 250 times at 20 ms, about five seconds, then asserts, so a condition that is
	 * never reached fails instead of hanging.
	 */
	private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
		}
		assertTrue(done.getAsBoolean());
	}

	@Test
	public void pauseAndDestroyStopTheLoopAndSaveProgress() throws Exception {
		launch();
		view.surfaceCreated(view.getHolder());
		newGame();
		Game_play.levelno = 6;
		MainActivity.gameLevel = 6;
		Game_play.savescore = 5400;
		controller.pause().stop().destroy();
		view.surfaceDestroyed(view.getHolder());
		assertFalse(view.thread.isAlive());
		assertTrue(Game_play.ishomepage);
		assertNull(MainActivity.mPlayer);

		// Zeroes the statics so the values checked below can only come from what the first
		// activity saved.
		MainActivity.gameLevel = 0;
		Game_play.savescore = 0;
		startMain(new Intent(main, MainActivity.class));
		assertEquals(6, MainActivity.gameLevel);
		assertEquals(5400, Game_play.savescore);
	}

	@Test
	public void callsStopTheMusicAndVolumeKeysChangeIt() throws Exception {
		launch();
		TelephonyManager phone = main.getSystemService(TelephonyManager.class);
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING, "5550100");
		assertNull(MainActivity.mPlayer);
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE, null);
		assertTrue(MainActivity.mPlayer.isPlaying());

		AudioManager audio = main.getSystemService(AudioManager.class);
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		key(KeyEvent.KEYCODE_VOLUME_UP);
		assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		key(KeyEvent.KEYCODE_VOLUME_DOWN);
		key(KeyEvent.KEYCODE_VOLUME_DOWN);
		assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

		PhoneStateListener calls = shadowOf(phone).getListener();
		controller.pause();
		assertSame("pause unregisters the listener it registered", calls, shadowOf(phone).getListener());
		assertEquals(PhoneStateListener.LISTEN_NONE, shadowOf(phone).getEventFlags());
	}
}
