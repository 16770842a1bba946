/*
 * Checks the cold start: Splash opens from the launcher intent and finishes loading the images. It
 * then hands over to MainActivity, which shows the home page with music playing and draws frames.
 */
package com.vallafen.bubblecrushmania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;

/** The start: the launcher opens Splash, which loads everything and opens the home page. */
public class LaunchTest extends GameHarness {

	@Test
	public void splashLoadsAndOpensHomePage() throws Exception {
		Intent next = launchSplash();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(100, Splash.progressStatus);
		// Samples one bitmap from each of several image sets, including index 4 of two arrays, so
		// a load that stopped partway fails here.
		for (android.graphics.Bitmap b : new android.graphics.Bitmap[] { Image_store.bubble5,
				Image_store.levelcomplete1, Image_store.homebg, Image_store.whitebubblelight[4],
				Image_store.ball5[4], Image_store.musicoff1 }) {
			assertNotNull(b);
		}
		startMain(next);
		assertTrue(Game_play.ishomepage);
		assertNotNull(MainActivity.helpFont);
		assertTrue(MainActivity.mPlayer.isPlaying());
		frames(3);
	}
}
