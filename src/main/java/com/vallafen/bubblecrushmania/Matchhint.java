/*
 * Uses the same repeated-scan fill as Match to mark in the static temp2 the cells of
 * Game_play.tempGameMatrix that have the value boxno and connect to a start cell by row or column.
 * It then sets the static groupFound if more than one cell is marked. Nothing in this class clears
 * groupFound after it is set, so several checkChain calls can be combined and then read as "did
 * any start cell form a group". Unlike Match, it keeps no count of groups.
 */
package com.vallafen.bubblecrushmania;

public class Matchhint {

	public int c, r, totCount = 0, boxNo;
	private boolean hasMore;
	/**
	 * Shared by all instances and replaced in the constructor, so one instance's marks are
	 * overwritten by the next construction or check.
	 */
	public static int[][] temp2 = new int[Game_play.row_count][Game_play.col_count];
	public static int row;
	public static int col;
	public static int totalpoint = 0;
	public static boolean groupFound = false;

	Matchhint() {
		row = Game_play.row_count;
		col = Game_play.col_count;
		temp2 = new int[row][col];
		// Unlike Match, the constructor leaves groupFound alone, so a true value from an
		// earlier check carries over.
		Game_play.totalpoint1 = 0;
	}

	private void initarr() {
		for (int r = 0; r < row; r++)
			for (int c = 0; c < col; c++)
				temp2[r][c] = 99;
	}

	protected void checkChain(int boxno, int r, int c) {
		initarr();
		// Marking the start cell first is what lets the fill spread from it. If that cell's value
		// is not boxno, the result is a single marked cell.
		temp2[r][c] = 1;

		this.totCount = 0;
		hasMore = true;
		// Each pass adds the marks that were reachable one step further. The loop ends when a pass
		// counts exactly as many marks as the previous one.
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

			if (totCount1 > 0 && totCount1 > this.totCount) {
				hasMore = true;
			} else if (this.totCount == totCount1) {
				hasMore = false;
			}

			this.totCount = totCount1;
		}
		// The pass counter is replaced by the actual number of marked cells, which is the size of
		// the group.
		this.totCount = 0;

		for (int i = 0; i < row; i++) {
			for (int j = 0; j < col; j++) {
				if (temp2[i][j] == 1) {
					this.totCount++;
				}
			}
		}

		// A group needs at least two cells. A single matching cell leaves groupFound as it was.
		if (this.totCount > 1) {
			groupFound = true;
		}

	}

}
