/*
 * Plays hand-made boards through the real touch and frame path. A tap clears a group, the burst
 * runs, points are added, bubbles fall and columns close. A level then ends in the complete or
 * failed dialog, whose buttons lead to the next level, a retry or the home page.
 */
package com.vallafen.bubblecrushmania;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** A level from the first tap to its end, and the dialogs that follow it. */
public class PlayTest extends GameHarness {

	@Test
	public void tapClearsAGroupScoresItAndTheBoardSettles() throws Exception {
		launch();
		newGame();
		board(E, E, E, E, E, E, E, E, "4500000000", "2500000000");
		int[][] settled = copy(Game_play.tempGameMatrix);
		// Tapping (9,1) clears the three 1s, so the 4 and 2 drop in column 0. Columns 1 and 2 are
		// left empty, and the 5s close left into column 1, giving the settled board above.
		board(E, E, E, E, E, E, E, "4000000000", "2005000000", "1115000000");
		tapCell(9, 1);
		// Each cleared bubble makes twenty particles, so 3 bubbles give 60, and the points wait in
		// scoreFlyList until the burst is over.
		assertEquals(60, Game_play.particle.size());
		assertTrue(Bubbleanim.animation);
		assertEquals(1, Game_play.scoreFlyList.size());
		assertEquals(0, Game_play.finalscore);
		tapCell(8, 3);
		assertEquals("no taps while the burst runs", 5, Game_play.tempGameMatrix[8][3]);

		frames(30);
		assertTrue(Game_play.particle.isEmpty());
		assertFalse(Bubbleanim.animation);
		assertTrue(Game_play.touchenable);
		// A group of n scores 5 times n squared: 3 bubbles give 45, a pair 20 and twenty bubbles
		// 2000.
		assertEquals(45, Game_play.finalscore);
		frames(10);
		assertArrayEquals(settled, Game_play.tempGameMatrix);
	}

	@Test
	public void aLoneBubbleOrAnEmptyCellChangesNothing() throws Exception {
		launch();
		newGame();
		board(E, E, E, E, E, E, E, "4000000000", "2005000000", "1115000000");
		int[][] before = copy(Game_play.tempGameMatrix);
		tapCell(7, 0);
		tapCell(3, 5);
		assertArrayEquals(before, Game_play.tempGameMatrix);
		assertTrue(Game_play.particle.isEmpty());
		assertTrue(Game_play.touchenable);
	}

	@Test
	public void levelCompleteThenNext() throws Exception {
		launch();
		newGame();
		int[][] level1 = copy(Game_play.tempGameMatrix);
		// Twenty 1s score 2000, well past level 1's target of 1000.
		board(E, E, E, E, E, E, E, "2000000000", "1111111111", "1111111111");
		tapCell(9, 5);
		frames(80);
		assertEquals(2000, Game_play.finalscore);
		assertTrue(Game_play.islevelCompleted);
		assertFalse(Game_play.isLevelFailed);
		assertEquals(99, Game_play.tempGameMatrix[9][0]);

		tap(320, 580);
		frames(1);
		assertEquals(2, Game_play.levelno);
		assertEquals(2000, Game_play.target);
		assertEquals(2000, Game_play.savescore);
		assertEquals(0, Game_play.finalscore);
		assertFalse(Game_play.islevelCompleted);
		assertTrue(Game_play.isPlayingMode);
		assertEquals(2, MainActivity.gameLevel);
		// Level 2's board comes from a generator seeded with 2, so it differs from level 1's.
		assertNotEquals(java.util.Arrays.deepToString(level1), java.util.Arrays.deepToString(Game_play.tempGameMatrix));
	}

	@Test
	public void levelCompleteThenHomeSavesProgress() throws Exception {
		launch();
		newGame();
		Game_play.savescore = 990;
		clearTheLastPair();
		assertTrue(Game_play.islevelCompleted);

		tap(160, 580);
		assertTrue(Game_play.ishomepage);
		assertFalse(Game_play.isPlayingMode);
		// The 990 saved points plus the pair's 20 make 1010, which reaches the 1000 target and is
		// saved along with the next level.
		assertEquals(1010, Game_play.savescore);
		assertEquals("2", ScreensTest.prefs().getString("currentLevel", null));
		assertEquals("1010", ScreensTest.prefs().getString("totalscore", null));
		tap(240, 400);
		assertEquals(2, Game_play.levelno);
	}

	@Test
	public void levelFailedThenRetryThenMenu() throws Exception {
		launch();
		newGame();
		int[][] level1 = copy(Game_play.tempGameMatrix);
		board(E, E, E, E, E, E, E, E, "3000000000", "1120000000");
		tapCell(9, 0);
		frames(80);
		assertEquals(20, Game_play.finalscore);
		assertTrue(Game_play.isLevelFailed);
		assertFalse(Game_play.islevelCompleted);

		// Retry deals level 1 again from the same seed, so the board equals the one first dealt.
		tap(300, 488);
		frames(1);
		assertFalse(Game_play.isLevelFailed);
		assertTrue(Game_play.isPlayingMode);
		assertEquals(1, Game_play.levelno);
		assertEquals(0, Game_play.finalscore);
		assertArrayEquals(level1, Game_play.tempGameMatrix);

		// A lone bubble leaves no group to tap, so the level fails again.
		board(E, E, E, E, E, E, E, E, E, "1000000000");
		frames(80);
		assertTrue(Game_play.isLevelFailed);
		tap(140, 488);
		assertTrue(Game_play.ishomepage);
		assertFalse(Game_play.isPlayingMode);
	}

	@Test
	public void afterLevel75PlayStartsAgainAtLevelOne() throws Exception {
		launch();
		newGame();
		Game_play.levelno = 75;
		MainActivity.gameLevel = 75;
		// The 80,000 saved points plus 20 pass level 75's target of 75,000, and Next then wraps to
		// level 1 with the running total reset.
		Game_play.savescore = 80000;
		clearTheLastPair();
		assertTrue(Game_play.islevelCompleted);
		tap(320, 580);
		frames(1);
		assertEquals(1, Game_play.levelno);
		assertEquals(0, Game_play.savescore);
		assertEquals(1000, Game_play.target);
	}

	/** Clears the only group on the board for 20 points and lets the level end. */
	private void clearTheLastPair() {
		board(E, E, E, E, E, E, E, E, E, "1100000000");
		tapCell(9, 0);
		frames(80);
	}
}
