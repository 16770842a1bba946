/*
 * Finds the group of cells in Game_play.tempGameMatrix that are connected by row or column, have
 * the value boxno and include a start cell. The result is marked in the shared static array temp2,
 * where 1 means reached and 99 means not reached. Instead of a queue, checkChain rescans the whole
 * grid and spreads from every marked cell until a scan counts as many new marks as the previous
 * one. A group of more than one cell sets groupFound and increments the static counter totCount1.
 */
package com.vallafen.bubblecrushmania;

public class Match {

	public int c, r, totCount = 0, boxNo;
	private boolean hasMore;
	public static int[][] temp2 = new int[Game_play.row_count][Game_play.col_count];
	public static int row;
	public static int col;
	public static int totalpoint = 0;
	public static boolean groupFound;
	public static int totCount1;

	/**
	 * Takes the grid size from Game_play and replaces the static temp2, so each instance starts
	 * with a new array shared by all instances.
	 */
	Match() {
		row = Game_play.row_count;
		col = Game_play.col_count;
		temp2 = new int[row][col];
		Game_play.totalpoint1 = 0;
		groupFound = false;
	}

	private void initarr() {
		for (int r = 0; r < row; r++)
			for (int c = 0; c < col; c++)
				temp2[r][c] = 99;
	}

	protected void checkChain(int boxno, int r, int c)

	{
		initarr();
		// The start cell is marked even when its value is not boxno. In that case nothing spreads,
		// the total is 1, and no group is reported.
		temp2[r][c] = 1;
		this.totCount = 0;
		hasMore = true;
		while (hasMore) {
			int totCount1 = 0;
			for (int i = 0; i < row; i++) {
				for (int j = 0; j < col; j++) {
					if (Game_play.tempGameMatrix[i][j] == boxno) {
						if (temp2[i][j] == 1) {
							try {
								if (i - 1 >= 0) {
									if (Game_play.tempGameMatrix[i - 1][j] == boxno) {
										temp2[i - 1][j] = 1;
										totCount1++;
									}
								}
								if (i + 1 <= row - 1) {
									if (Game_play.tempGameMatrix[i + 1][j] == boxno) {
										temp2[i + 1][j] = 1;
										totCount1++;
									}
								}
								if (j - 1 >= 0) {
									if (Game_play.tempGameMatrix[i][j - 1] == boxno) {
										temp2[i][j - 1] = 1;
										totCount1++;
									}
								}
								if (j + 1 <= col - 1) {
									if (Game_play.tempGameMatrix[i][j + 1] == boxno) {
										temp2[i][j + 1] = 1;
										totCount1++;
									}
								}
							} catch (Exception e) {
							}
						}
					}

				}
			}

			// Stop rule, worked on a start cell at (1,0) with a same-coloured cell above it. Pass
			// 1 marks (0,0), giving a count of 1. Pass 2 marks each cell from the other, giving 2.
			// Pass 3 also counts 2, which equals the previous count, so the loop ends.
			if (totCount1 > 0 && totCount1 > this.totCount) {
				hasMore = true;
			} else if (this.totCount == totCount1) {
				hasMore = false;
			}

			this.totCount = totCount1;
		}
		// The group size is the number of marked cells; the pass counts can include the same cell
		// more than once.
		this.totCount = 0;

		for (int i = 0; i < row; i++) {
			for (int j = 0; j < col; j++) {
				if (temp2[i][j] == 1) {
					this.totCount++;
				}
			}
		}

		if (this.totCount > 1) {
			groupFound = true;
			// The loop's local totCount1 is out of scope here, so this increments the static
			// field.
			totCount1++;
		}

	}

}
