/*
 * Checks the rules beneath the screens one at a time: group search by Match and Matchhint on fixed
 * boards, the size limit on scoring, falling and column closing, and which level saveState keeps.
 * It ends with taps just outside each dialog's buttons.
 */
package com.vallafen.bubblecrushmania;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The rules under the jobs: group search, scoring, falling and closing, saving, dialog areas. */
public class RulesTest extends GameHarness {

	/** Runs Match, or Matchhint, from a cell and returns the size of the group it marks. */
	private static int group(boolean hint, int row, int col) {
		// Clears both groupFound flags first so each call reports only its own search, then counts
		// the cells marked with 1 in temp2.
		int[][] marks;
		Match.groupFound = Matchhint.groupFound = false;
		if (hint) {
			new Matchhint().checkChain(Game_play.tempGameMatrix[row][col], row, col);
			marks = Matchhint.temp2;
		} else {
			new Match().checkChain(Game_play.tempGameMatrix[row][col], row, col);
			marks = Match.temp2;
		}
		int n = 0;
		for (int[] r : marks) {
			for (int m : r) {
				n += m == 1 ? 1 : 0;
			}
		}
		return n;
	}

	@Test
	public void groupSearchFollowsShapesToTheEdgesAndSkipsDiagonals() {
		// The 1s form one snake, 10 + 1 + 10 + 1 + 10 = 32, through row 9, (8,0), row 7, (6,9) and
		// row 5. The 2s of row 6 stop at column 8, giving 9, and the 3s at (0,0) and (1,1) meet
		// only at a corner.
		board("3400000011", "4300000000", E, E, E, "1111111111", "2222222221", "1111111111",
				"1222222222", "1111111111");
		for (boolean hint : new boolean[] { false, true }) {
			assertEquals("a snake back up the board", 32, group(hint, 9, 9));
			assertEquals(9, group(hint, 6, 0));
			assertEquals("a pair in a corner", 2, group(hint, 0, 9));
			assertTrue(Match.groupFound || Matchhint.groupFound);
			assertEquals("diagonal neighbours are not a group", 1, group(hint, 1, 1));
			assertFalse(Match.groupFound || Matchhint.groupFound);
		}
	}

	@Test
	public void aGroupOfMoreThanTwentyScoresNothing() throws Exception {
		launch();
		newGame();
		// Twenty-one 1s make 21 times 20 = 420 particles, yet no score flies and nothing is added.
		board(E, E, E, E, E, E, E, "1200000000", "1111111111", "1111111111");
		tapCell(9, 0);
		assertTrue(Game_play.scoreFlyList.isEmpty());
		assertEquals(420, Game_play.particle.size());
		frames(40);
		assertEquals(0, Game_play.finalscore);
	}

	@Test
	public void bubblesFallOneRowAFrameThenColumnsCloseLeft() throws Exception {
		launch();
		newGame();
		board(E, E, E, E, E, E, E, "3000000000", "4000000000", "2550000000");
		int[][] settled = copy(Game_play.tempGameMatrix);
		// One frame moves each bubble down one row, the 3 from row 2 to 3 and the 4 from row 5 to
		// 6. The 3 needs five frames to reach row 7, so eight frames settle both.
		board(E, E, "3000000000", E, E, "4000000000", E, E, E, "2055000000");
		frames(1);
		assertEquals(3, Game_play.tempGameMatrix[3][0]);
		assertEquals(4, Game_play.tempGameMatrix[6][0]);
		assertEquals("no column moves before the fall ends", 99, Game_play.tempGameMatrix[9][1]);
		frames(7);
		assertArrayEquals(settled, Game_play.tempGameMatrix);

		board(E, E, E, E, E, E, E, "0300000000", "0400000000", "1250000000");
		settled = copy(Game_play.tempGameMatrix);
		// Column 0 keeps its 1 and column 1 its 3, 4 and 2, so only the empty column 2 closes and
		// the 5 moves left.
		board(E, E, E, E, E, E, E, "0300000000", "0400000000", "1205000000");
		frames(1);
		assertArrayEquals("only an empty column is closed", settled, Game_play.tempGameMatrix);
	}

	@Test
	public void saveStateKeepsTheHighestLevelReached() throws Exception {
		launch();
		MainActivity.gameLevel = 7;
		Game_play.levelno = 3;
		main.saveState();
		// Stores the larger of gameLevel and levelno: first 7 over 3, then 3 over 2.
		assertEquals("7", ScreensTest.prefs().getString("currentLevel", null));
		MainActivity.gameLevel = 2;
		main.saveState();
		assertEquals("3", ScreensTest.prefs().getString("currentLevel", null));
	}

	@Test
	public void dialogsAnswerOnlyInsideTheirButtons() throws Exception {
		launch();
		Game_play.isexitpage = true;
		// Each pair of taps lands between two buttons or just off one, so the dialog must stay
		// open.
		tap(250, 480);
		tap(165, 440);
		assertTrue(Game_play.isexitpage);
		Game_play.isexitpage = false;

		newGame();
		Game_play.islevelCompleted = true;
		tap(240, 580);
		tap(160, 630);
		assertTrue(Game_play.islevelCompleted);
		assertFalse(Game_play.goToNextLevel);
		Game_play.islevelCompleted = false;

		Game_play.isLevelFailed = true;
		tap(140, 530);
		tap(220, 488);
		assertTrue(Game_play.isLevelFailed);
		tap(279, 448);
		assertFalse("the failed dialog's edges count", Game_play.isLevelFailed);

		Game_play.backbuttonpress = true;
		tap(235, 530);
		tap(200, 592);
		assertTrue(Game_play.backbuttonpress);
		assertTrue(Game_play.isPlayingMode);
	}
}
