package com.vallafen.bubblecrushmania;

import java.util.Random;

/**
 * Builds each level's board and target score.
 */
public class Gameplay_matix {

	/**
	 * Points the running total must gain per level. Tapping groups at random scores about 1,450 on
	 * a 10 by 10 board of five colours, so each level can reach it.
	 */
	static final int TARGET_STEP = 1000;

	/**
	 * Fills mainGameMatrix with colours 1 to 5 from a generator seeded by the level, so a level
	 * shows the same board on every try, and copies it into the live board.
	 */
	public void levelMatrix(short level) {
		Random random = new Random(level);
		for (int i = 0; i < Game_play.row_count; i++) {
			for (int j = 0; j < Game_play.col_count; j++) {
				Game_play.mainGameMatrix[i][j] = random.nextInt(5) + 1;
				Game_play.tempGameMatrix[i][j] = Game_play.mainGameMatrix[i][j];
			}
		}
		Game_play.target = level * TARGET_STEP;
	}
}
