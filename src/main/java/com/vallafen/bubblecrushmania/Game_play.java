/*
 * Draws each frame of the game and routes touches to whichever screen is active, chosen by static
 * flags: home page, level select, board play, exit dialog or back-button overlay. During play,
 * tempGameMatrix holds the 10×10 board, with values 1 to 5 as bubble colours and 99 as empty. Each
 * frame drops cells down, then slides columns left, runs burst particles and combo banners, and
 * decides whether the level is complete or failed. A tap asks Match.checkChain for the group under
 * the finger, then clears, scores and explodes the cells it marks in Match.temp2. Board and screen
 * state sit in static fields shared with other classes.
 */
package com.vallafen.bubblecrushmania;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.Random;

public class Game_play extends SurfaceView implements SurfaceHolder.Callback {
	/**
	 * sprite marks a burst animation in progress; while it is true, gamePlay skips settling the
	 * board and skips the end-of-level test. touchenable gates board taps. Both flip back together
	 * when the particle list drops under 39 entries.
	 */
	public static boolean horizontaline, islinemove, sprite, fruite,
			isjellysprite, ballburst, balldown, down, touchenable;
	static boolean isstonesprite;
	static boolean musicoff;
	/**
	 * Screen size in pixels, read once from the display metrics in the constructor and used for
	 * all layout fractions below.
	 */
	public static float screenW, screenH;
	static int movey, newy;
	/**
	 * The level result compares savescore + finalscore against target; the last-level wrap in
	 * gameLevel clears savescore.
	 */
	public static int current_col, current_row, savescore, countStar,
			target;
	/**
	 * topgap is the y of the first board row and leftgap the x of the first column; every cell
	 * position and touch-to-cell conversion is built from them.
	 */
	public static float advHeight, advtop, topgap;
	public static int leftgap;
	static int newx = 0;
	static int levelno = 1;
	public static Scoring points = new Scoring();
	static int row_count = 10;
	static int col_count = 10;
	static Context ctx;
	static int downX = 0;
	static int downY = 0;
	static int upX = 0;
	static int upY = 0;
	static int movex = 0;
	Vector_class v1 = new Vector_class(0, 0);
	Vector_class v2 = new Vector_class(0, 0);
	public static int initx, inity, finalscore, totalpoint1;
	static int finalscore1;
	static boolean isResetButton = false;
	static boolean goToNextLevel = false;
	static boolean isexitpage = false;
	static boolean backbuttonpress = false;
	static boolean isReset = false;
	static boolean ishomepage = false;
	static boolean resetGameLevel = false;
	static boolean isPlayingMode = false;
	static boolean isPageLevel = false;
	static boolean islevelCompleted = false;
	static boolean isLevelFailed = false;
	static boolean isNextBtnPressed = false;
	static boolean isMenuBtnPressed = false;
	static boolean islevelplay = false;
	static boolean isRetryBtnPressed = false;
	/**
	 * One helper per screen; onDraw and onTouchEvent forward to these while the matching flag is
	 * set. bp takes back-button touches and bpo draws that overlay.
	 */
	Level_in lc = new Level_in();
	Canvas can = new Canvas();
	Start_page hp = new Start_page();
	Dialog_out deo = new Dialog_out();
	Levelplay lep = new Levelplay();
	Back_button_click bp = new Back_button_click();
	private Level_out lf = new Level_out();
	Paint paint = new Paint();
	Paint paint2 = new Paint();
	Back_button_click bpo = new Back_button_click();
	Draw_score dt = new Draw_score();
	Scoring scoring = new Scoring();

	/**
	 * tempGameMatrix is the live board that is drawn and settled each frame, with 99 for an empty
	 * cell. virtualGameMatrix keeps a copy taken just before cells are emptied, so particle
	 * colours can still be read. hasMoreShift treats a 98 in mainGameMatrix as a cell nothing can
	 * fall into.
	 */
	public static int[][] tempGameMatrix = new int[row_count][col_count];
	public static int[][] virtualGameMatrix = new int[row_count][col_count];

	public static int[][] mainGameMatrix = new int[row_count][col_count];
	static Random random = new Random();
	public static boolean showimage;
	private int counterplay;
	/**
	 * Starting y of the background bubbles spawned every 30 frames; ymove serves those spawned
	 * every 20.
	 */
	private int ymove1 = (int) Splash_scale.h_f(750);
	Matchhint ckh = new Matchhint();
	/**
	 * lastburst is raised once a settled board has no group left; lastburstcount then counts
	 * frames without a running burst, clearing the board at 5 and allowing the result at 10.
	 */
	private boolean lastburst = false;
	private int lastburstcount;
	/**
	 * counter and counter1 are frame counters for the two bubble spawn rates. soundsimple lets a
	 * banner or the final clear play its sound once, and soundsimple1 does the same for the
	 * end-of-level sound.
	 */
	private int counter;
	private boolean soundsimple;
	private int counter1;
	private boolean soundsimple1;
	/**
	 * Burst particles; their count also decides when sprite and touchenable are released.
	 */
	static ArrayList<Bubbleanim> particle = new ArrayList<Bubbleanim>();
	public static ArrayList<Scorefly> scoreFlyList = new ArrayList<Scorefly>();
	public static ArrayList<WhiteBubble> whiteBubbleslist = new ArrayList<WhiteBubble>();
	public static ArrayList<WhiteBubble> whiteBubbleslist1 = new ArrayList<WhiteBubble>();
	public static ArrayList<WhiteBubble> whiteBubbleslist2 = new ArrayList<WhiteBubble>();
	private int ymove = (int) Splash_scale.h_f(700);
	Thread_class thread;
	public static SurfaceHolder mSurfaceHolder;
	public static int leftmoves = 0;

	private float top, left, centerX, centerY;
	Rect rect, board_rect;
	private boolean downtouch;
	static boolean soundoff;
	private Rect playrect;
	/**
	 * Despite the name, downcurrent_row and downcurrent_col are computed from the finger-up
	 * position.
	 */
	static int movecurrent_col, movecurrent_row, downcurrent_row,
			downcurrent_col;
	/**
	 * startpos is set for each cleared cell, so it ends at the last one in row-major order and
	 * becomes the start of the flying score.
	 */
	static Vector_class startpos, currentpos;
	static Vector_class startpos1, finalpos;
	static Vector_class finalpos1, middle1, middle2;
	static Gameplay_matix gm = new Gameplay_matix();
	static boolean settingpage = false;

	/**
	 * Starts on the home page and fixes the board offsets from the screen size. leftgap truncates
	 * screenW × 0.0208333; for example, a 720-px width gives 14.99998, which truncates to 14.
	 */
	@SuppressWarnings("deprecation")
	public Game_play(Context context, AttributeSet attrs) {
		super(context, attrs);
		ctx = context;
		getHolder().addCallback(this);
		setFocusable(true);
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		screenW = dm.widthPixels;
		screenH = dm.heightPixels;
		ishomepage = true;
		advHeight = Splash_scale.h_f(60);
		topgap = Splash_scale.w_f(177);
		leftgap = (int) (screenW * 0.0208333);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}

	/**
	 * A fresh Thread_class is made on every surface creation, and its running flag is set before
	 * start so its loop begins enabled.
	 */
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		thread = new Thread_class(getHolder(), this);
		thread.setRunning(true);
		thread.start();
	}

	/**
	 * Screens are tried in order: home, level select, play. The exit dialog is drawn over
	 * whichever of them ran. Any exception ends the frame silently, so later drawing is skipped
	 * for that frame.
	 */
	@Override
	protected void onDraw(Canvas c) {
		super.onDraw(c);
		try {
			if (ishomepage == true) {
				hp.homepagedraw(c);
			} else if (islevelplay == true) {
				lep.levelplaydraw(c);
			} else if (isPlayingMode) {
				// The reset request is consumed here on the draw pass, before the board is drawn,
				// so it runs once and the frame shows the freshly loaded level.
				if (resetGameLevel) {
					resetGameLevel = false;
					resetGameLevel();
				}
				gamePlay(c);
			}
			if (isexitpage == true) {
				deo.dialog_Canvas(c);
			}
		} catch (Exception e) {

		}

	}

	/**
	 * Frame order matters: background and board first, then settling, text, flying scores,
	 * particles, combo banner, a scan for remaining groups, the final board clear, and last the
	 * result overlays drawn on top.
	 */
	public void gamePlay(Canvas c) {
		paint.setStyle(Paint.Style.FILL);
		paint.setTextSize(screenH / 12);
		paint.setAntiAlias(true);
		paint.setColor(Color.BLACK);
		Start_page.image_draw(0f, 0f, screenW, screenH + advHeight, c,
				Image_store.gamebg);
		for (int k = 0; k < whiteBubbleslist.size(); k++) {
			if (whiteBubbleslist.get(k) != null) {
				whiteBubbleslist.get(k).draw(c);
			}
		}
		// Every 20 frames a background bubble spawns at a random x that keeps the bitmap inside
		// the screen width. It gets a value in 0..4 and two values in 1..2. nextInt needs a
		// positive bound, so the bitmap must be narrower than the screen.
		if (counter % 20 == 0) {
			WhiteBubble wt = new WhiteBubble(random.nextInt((int) (screenW - Image_store.bubble1
					.getWidth())), ymove, random.nextInt(5),
					random.nextInt(2) + 1, random.nextInt(2) + 1);
			whiteBubbleslist.add(wt);
		}
		counter++;
		for (int k = 0; k < whiteBubbleslist.size(); k++) {
			if (whiteBubbleslist.get(k) != null) {
				whiteBubbleslist.get(k).draw(c);
			}
		}
		// Every 30 frames another bubble spawns, with x limited to the left quarter minus the
		// bitmap width. For example, with a 720-px width and a 60-px bitmap, x falls in 0..119.
		if (counter1 % 30 == 0) {
			WhiteBubble wt = new WhiteBubble(random.nextInt((int) ((screenW / 4)
					- Image_store.bubble1.getWidth())), ymove1,
					random.nextInt(5), random.nextInt(2) + 1,
					random.nextInt(2) + 1);
			whiteBubbleslist.add(wt);
		}
		counter1++;
		c.drawBitmap(Image_store.transparent, 0, Splash_scale.w_f(140),
				MainActivity.clear);
		// Cell (i, j) is drawn at x = leftgap + j × matblockwidth and y = topgap + i ×
		// matblockheight. Values outside 1..5, such as 99, draw nothing.
		for (int i = 0; i < row_count; i++) {
			for (int j = 0; j < col_count; j++) {
				left = leftgap + j * Image_store.matblockwidth;
				top = topgap + i * Image_store.matblockheight;
				if (tempGameMatrix[i][j] == 1) {
					c.drawBitmap(Image_store.bubble1, left, top,
							MainActivity.clear);
				}
				if (tempGameMatrix[i][j] == 2) {
					c.drawBitmap(Image_store.bubble2, left, top,
							MainActivity.clear);
				}
				if (tempGameMatrix[i][j] == 3) {
					c.drawBitmap(Image_store.bubble3, left, top,
							MainActivity.clear);
				}
				if (tempGameMatrix[i][j] == 4) {
					c.drawBitmap(Image_store.bubble4, left, top,
							MainActivity.clear);
				}
				if (tempGameMatrix[i][j] == 5) {
					c.drawBitmap(Image_store.bubble5, left, top,
							MainActivity.clear);
				}

			}
		}
		// Cells drop before any column slides, and columns move only once nothing can fall, so a
		// column is compacted to the bottom before hasShiftLeft inspects its bottom cell.
		if (!sprite) {
			shiftDownward(c);
			if (!hasMoreShift())
				shiftLeft(c);
		}
		dt.gametext(c);
		for (int i = 0; i < scoreFlyList.size(); i++) {
			if (scoreFlyList.get(i) != null) {
				scoreFlyList.get(i).paint(c);
			}
		}
		// Dead particles are removed in place. Once fewer than 39 remain, the burst is treated as
		// over and taps are re-enabled even though the rest are still fading. Bubbleanim.animation
		// is cleared only when the list is empty.
		for (int sp = 0; sp < particle.size(); sp++) {
			if (particle.get(sp).isAlive()) {
				particle.get(sp).draw(c);
				particle.get(sp).update();
			} else {
				particle.remove(sp);
				if (particle.size() < 39) {
					sprite = false;
					touchenable = true;
				}

				if (particle.size() == 0) {
					Bubbleanim.animation = false;
					particle.clear();
				}

			}

		}
		// if not combo display image goood , excelnt
		if (showimage) {
			// The banner grows by w_f(15) each frame until counterplay passes 34.375% of screenW
			// (247 px on a 720-px screen). Its square is centred at half the width and 0.4 or 0.3
			// of the height, with half-size w_f(10) + counterplay. totalpoint1 chooses it: 4–5
			// good, 6–7 amazing, 8–10 great, 11 or more excelent.
			if (counterplay <= (int) (screenW * 0.34375)) {
				counterplay = (int) (counterplay + Splash_scale.w_f(15));
				if (totalpoint1 >= 4 && totalpoint1 <= 5) {

					c.drawBitmap(
							Image_store.good,
							new Rect(0, 0, Image_store.good.getWidth(),
									Image_store.good.getHeight()),
							new Rect(
									(int) (screenW * 0.5
											- Splash_scale.w_f(10) - counterplay),
									(int) (screenH * 0.4
											- Splash_scale.w_f(10) - counterplay),
									(int) (screenW * 0.5
											+ Splash_scale.w_f(10) + counterplay),
									(int) (screenH * 0.4
											+ Splash_scale.w_f(10) + counterplay)),
							MainActivity.clear);
					if (!soundsimple) {
						if (!soundoff) {
							Sound.stopSound(54);
							Sound.playSound(54);
						}
						soundsimple = true;
					}
				} else if (totalpoint1 >= 6 && totalpoint1 <= 7) {
					c.drawBitmap(
							Image_store.amazing,
							new Rect(0, 0, Image_store.amazing.getWidth(),
									Image_store.amazing.getHeight()),
							new Rect(
									(int) (screenW * 0.5
											- Splash_scale.w_f(10) - counterplay),
									(int) (screenH * 0.4
											- Splash_scale.w_f(10) - counterplay),
									(int) (screenW * 0.5
											+ Splash_scale.w_f(10) + counterplay),
									(int) (screenH * 0.4
											+ Splash_scale.w_f(10) + counterplay)),
							MainActivity.clear);
					if (!soundsimple) {
						if (!soundoff) {
							Sound.stopSound(55);
							Sound.playSound(55);
						}
						soundsimple = true;
					}
				} else if (totalpoint1 >= 8 && totalpoint1 <= 10) {
					c.drawBitmap(
							Image_store.great,
							new Rect(0, 0, Image_store.great.getWidth(),
									Image_store.great.getHeight()),
							new Rect(
									(int) (screenW * 0.5
											- Splash_scale.w_f(10) - counterplay),
									(int) (screenH * 0.3
											- Splash_scale.w_f(10) - counterplay),
									(int) (screenW * 0.5
											+ Splash_scale.w_f(10) + counterplay),
									(int) (screenH * 0.3
											+ Splash_scale.w_f(10) + counterplay)),
							MainActivity.clear);
					if (!soundsimple) {
						if (!soundoff) {
							Sound.stopSound(56);
							Sound.playSound(56);
						}
						soundsimple = true;
					}
				} else if (totalpoint1 >= 11) {
					c.drawBitmap(
							Image_store.excelent,
							new Rect(0, 0, Image_store.excelent.getWidth(),
									Image_store.excelent.getHeight()),
							new Rect(
									(int) (screenW * 0.5
											- Splash_scale.w_f(10) - counterplay),
									(int) (screenH * 0.3
											- Splash_scale.w_f(10) - counterplay),
									(int) (screenW * 0.5
											+ Splash_scale.w_f(10) + counterplay),
									(int) (screenH * 0.3
											+ Splash_scale.w_f(10) + counterplay)),
							MainActivity.clear);
					if (!soundsimple) {
						if (!soundoff) {
							Sound.stopSound(57);
							Sound.playSound(57);
						}
						soundsimple = true;
					}
				}
			} else {
				// The banner is finished, so the cell count, the growth counter and the one-shot
				// sound flag are cleared for the next combo.
				totalpoint1 = 0;
				showimage = false;
				counterplay = 0;
				soundsimple = false;
			}
		}
		// Runs only on a settled board. Matchhint.checkChain is no longer called once
		// Matchhint.groupFound turns true. If it stays false over the whole board,
		// lastburst is set.
		if (!sprite && !hasMoreShift()) {
			// checkChain is run on non-empty cells only, and the loop stops calling it after the
			// first group is found, so one hit is enough to keep play going.
			Matchhint.groupFound = false;

			for (int i = 0; i < row_count; i++) {
				for (int j = 0; j < col_count; j++) {
					if (tempGameMatrix[i][j] != 99
							&& !Matchhint.groupFound) {
						ckh.checkChain(tempGameMatrix[i][j], i, j);
					}
				}
			}
			if (!Matchhint.groupFound) {
				if (lastburst == false)
					lastburst = true;
			}
		}
		// lastburstcount only advances on frames with no burst running.
		if (lastburst && !sprite) {
			lastburstcount++;
			// On the fifth burst-free frame with no group, every remaining cell is copied to
			// virtualGameMatrix and then emptied. The copy comes first so the particle pass can
			// still read each colour.
			if (lastburstcount == 5 && !Matchhint.groupFound) {
				for (int i = 0; i < row_count; i++) {
					for (int j = 0; j < col_count; j++) {
						virtualGameMatrix[i][j] = tempGameMatrix[i][j];
						tempGameMatrix[i][j] = 99;
						if (!soundsimple) {
							if (!soundoff) {
								Sound.stopSound(61);
								Sound.playSound(61);
							}
							soundsimple = true;
						}
					}
				}
				// Each cell that held a bubble emits 20 particles at its centre, each using a
				// random one of five frames from its colour's ball array.
				for (int i = 0; i < row_count; i++) {
					for (int j = 0; j < col_count; j++) {
						centerX = leftgap + j * Image_store.matblockwidth
								+ (Image_store.matblockwidth / 2f);
						centerY = topgap + i * Image_store.matblockwidth
								+ (Image_store.matblockwidth / 2f);
						if (virtualGameMatrix[i][j] == 1) {
							for (int s = 0; s < 20; s++) {
								Bubbleanim loc = new Bubbleanim((int) centerX,
										(int) centerY,
										Image_store.ball1[random.nextInt(5)]);
								particle.add(loc);
							}
						} else if (virtualGameMatrix[i][j] == 2) {
							for (int s = 0; s < 20; s++) {
								Bubbleanim loc = new Bubbleanim((int) centerX,
										(int) centerY,
										Image_store.ball2[random.nextInt(5)]);
								particle.add(loc);
							}
						} else if (virtualGameMatrix[i][j] == 3) {
							for (int s = 0; s < 20; s++) {
								Bubbleanim loc = new Bubbleanim((int) centerX,
										(int) centerY,
										Image_store.ball3[random.nextInt(5)]);
								particle.add(loc);
							}
						} else if (virtualGameMatrix[i][j] == 4) {
							for (int s = 0; s < 20; s++) {
								Bubbleanim loc = new Bubbleanim((int) centerX,
										(int) centerY,
										Image_store.ball4[random.nextInt(5)]);
								particle.add(loc);
							}
						} else if (virtualGameMatrix[i][j] == 5) {
							for (int s = 0; s < 20; s++) {
								Bubbleanim loc = new Bubbleanim((int) centerX,
										(int) centerY,
										Image_store.ball5[random.nextInt(5)]);
								particle.add(loc);
							}
						}
					}
				}
				// Raising sprite pauses settling and the result test until the final burst drops
				// below 39 particles; lastburstcount resumes only after that.
				sprite = true;
			}
		}
		// The result is only decided after lastburstcount reaches 10 and no burst is running.
		// Completion is checked first; failure also requires the level not already completed.
		if (savescore + finalscore >= target) {
			if (lastburst && !sprite && lastburstcount >= 10)
				islevelCompleted = true;
		} else if (savescore + finalscore < target && !islevelCompleted) {
			if (lastburst && !sprite && lastburstcount >= 10)
				isLevelFailed = true;
		}
		// The end sound plays once, guarded by soundsimple1, after music stops. The completed or
		// failed overlay itself is drawn every frame.
		if (islevelCompleted) {
			if (!soundsimple1) {
				MainActivity.stopPlaying();
				if (!soundoff) {
					Sound.stopSound(58);
					Sound.playSound(58);
				}

				soundsimple1 = true;
			}
			lc.onlevelcompleted(c);
		} else if (isLevelFailed) {
			if (!soundsimple1) {
				MainActivity.stopPlaying();
				if (!soundoff) {
					Sound.stopSound(60);
					Sound.playSound(60);
				}
				soundsimple1 = true;
			}
			lf.onlevelFailed(c);
		} else if (backbuttonpress) {
			// The back-button overlay first dims the whole screen with black at alpha 150, then
			// draws its buttons.
			paint.setColor(Color.BLACK);
			paint.setAlpha(150);
			c.drawRect(0, 0, screenW, screenH, paint);
			bpo.drawbutton(c);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Rebuilt from the current offsets on every event. Rect.contains includes the left and top
		// edges but not the right and bottom, so a hit maps to a row and column in 0..9.
		playrect = new Rect(leftgap, (int) topgap, (int) (leftgap
				+ col_count * Image_store.matblockwidth), (int) ((int) topgap + row_count
				* Image_store.matblockheight));
		// Touches go to the first active screen in this order: exit dialog, home, level select,
		// back-button overlay, play.
		if (isexitpage) {
			deo.onTouchEvent(event);
		} else if (ishomepage) {
			hp.hometouch(event);
		} else if (islevelplay) {
			lep.levelplaytouch(event);
		} else if (backbuttonpress == true) {
			bp.backtouch(event);
		} else if (isPlayingMode) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downX = (int) event.getX();
				downY = (int) event.getY();
				// A press on the board clears the marks left by the last check (1 becomes 99 in
				// Match.temp2) and groupFound, so the next check starts clean. downtouch records
				// that the press began on the board.
				if (!islevelCompleted && !isLevelFailed && touchenable)
					if (playrect.contains(downX, downY)) {
						for (int i = 0; i < row_count; i++) {
							for (int j = 0; j < col_count; j++) {
								if (Match.temp2[i][j] == 1) {
									Match.temp2[i][j] = 99;
								}
							}
						}
						Match.groupFound = false;
						downtouch = true;
					}

				// Presses on the result screens go to the completed or failed helper instead of
				// the board.
				if (islevelCompleted) {
					lc.onTouchDown(downX, downY);
				} else if (isLevelFailed) {
					lf.onTouchDown(downX, downY);
				}

				break;
			case MotionEvent.ACTION_UP:
				upX = (int) event.getX();
				upY = (int) event.getY();

				if (!islevelCompleted && !isLevelFailed && !backbuttonpress
						&& touchenable) {
					if (playrect.contains(upX, upY)) {
						// The cell comes from the release point. For example, with topgap 177,
						// matblockheight 66 and upY 300: (300 − 177) / 66 = 1.86, which truncates
						// to row 1.
						downcurrent_row = (int) ((upY - topgap) / Image_store.matblockheight);
						downcurrent_col = (int) ((upX - leftgap) / Image_store.matblockwidth);

						if (downtouch) {
							// Empty cells never start a check; groupFound stays false from the
							// press, so tapping one does nothing.
							if (tempGameMatrix[downcurrent_row][downcurrent_col] != 99) {
								Match ck = new Match();
								ck.checkChain(
										tempGameMatrix[downcurrent_row][downcurrent_col],
										downcurrent_row, downcurrent_col);
							}
							// Only reached when Match.checkChain leaves groupFound true.
							// Empty cells never start a check.
							if (Match.groupFound) {
								// Raising sprite stops the board settling while the cleared cells
								// explode. Settling resumes once the particle count falls under
								// 39.
								sprite = true;
								for (int i = 0; i < row_count; i++) {
									for (int j = 0; j < col_count; j++) {

										// The whole board is copied before matched cells are
										// emptied, so the particle loop below can read their
										// colours. totalpoint1 grows by one for each cleared cell.
										virtualGameMatrix[i][j] = tempGameMatrix[i][j];
										if (Match.temp2[i][j] == 1) {
											tempGameMatrix[i][j] = 99;
											startpos = new Vector_class(j
													* Image_store.matblockwidth,
													topgap
															+ i
															* Image_store.matblockheight);
											totalpoint1++;
										}
									}
								}
								// Score per tier: n × 10 for fewer than 3 cells and n × 5n from 3
								// to 20. So 3 gives 45, 4 gives 80 and 20 gives 2000. A count over
								// 20 adds no flying score and no banner. Counts of 4 or more raise
								// showimage.
								if (totalpoint1 < 3) {
									finalscore1 = totalpoint1 * 10;
									middle1 = new Vector_class(
											(int) (screenW * 0.2),
											screenH / 2f);
									middle2 = new Vector_class(
											(int) (screenW * 0.2),
											screenH / 2f);
									finalpos = new Vector_class(
											(int) (screenW * 0.8),
											(int) (screenH * 0.1));
									Scorefly scorefly = new Scorefly(
											startpos, middle1, middle2,
											finalpos, finalscore1);
									scoreFlyList.add(scorefly);
									if (!soundoff) {
										Sound.stopSound(62);
										Sound.playSound(62);
									}
								} else if (totalpoint1 == 3) {
									finalscore1 = totalpoint1 * 15;
									middle1 = new Vector_class(
											(int) (screenW * 0.2),
											screenH / 2f);
									middle2 = new Vector_class(
											(int) (screenW * 0.2),
											screenH / 2f);
									finalpos = new Vector_class(
											(int) (screenW * 0.8),
											(int) (screenH * 0.1));
									Scorefly scorefly = new Scorefly(
											startpos, middle1, middle2,
											finalpos, finalscore1);
									scoreFlyList.add(scorefly);
									if (!soundoff) {
										Sound.stopSound(63);
										Sound.playSound(63);
									}

								} else if (totalpoint1 == 4) {
									finalscore1 = totalpoint1 * 20;
									middle1 = new Vector_class(
											(int) (screenW * 0.2),
											screenH / 2f);
									middle2 = new Vector_class(
											(int) (screenW * 0.2),
											screenH / 2f);
									finalpos = new Vector_class(
											(int) (screenW * 0.8),
											(int) (screenH * 0.1));
									Scorefly scorefly = new Scorefly(
											startpos, middle1, middle2,
											finalpos, finalscore1);
									scoreFlyList.add(scorefly);
									if (!soundoff) {
										Sound.stopSound(61);
										Sound.playSound(61);
									}
									showimage = true;
								} else if (totalpoint1 == 5) {
									finalscore1 = totalpoint1 * 25;
									middle1 = new Vector_class(
											(int) (screenW * 0.2),
											screenH / 2f);
									middle2 = new Vector_class(
											(int) (screenW * 0.2),
											screenH / 2f);
									finalpos = new Vector_class(
											(int) (screenW * 0.8),
											(int) (screenH * 0.1));
									Scorefly scorefly = new Scorefly(
											startpos, middle1, middle2,
											finalpos, finalscore1);
									scoreFlyList.add(scorefly);
									if (!soundoff) {
										Sound.stopSound(61);
										Sound.playSound(61);
									}
									showimage = true;
								} else if (totalpoint1 == 6) {
									finalscore1 = totalpoint1 * 30;
									middle1 = new Vector_class(
											(int) (screenW * 0.2),
											screenH / 2f);
									middle2 = new Vector_class(
											(int) (screenW * 0.2),
											screenH / 2f);
									finalpos = new Vector_class(
											(int) (screenW * 0.8),
											(int) (screenH * 0.1));
									Scorefly scorefly = new Scorefly(
											startpos, middle1, middle2,
											finalpos, finalscore1);
									scoreFlyList.add(scorefly);
									if (!soundoff) {
										Sound.stopSound(61);
										Sound.playSound(61);
									}
									showimage = true;
								} else if (totalpoint1 == 7) {
									finalscore1 = totalpoint1 * 35;
									middle1 = new Vector_class(
											(int) (screenW * 0.2),
											screenH / 2f);
									middle2 = new Vector_class(
											(int) (screenW * 0.2),
											screenH / 2f);
									finalpos = new Vector_class(
											(int) (screenW * 0.8),
											(int) (screenH * 0.1));
									Scorefly scorefly = new Scorefly(
											startpos, middle1, middle2,
											finalpos, finalscore1);
									scoreFlyList.add(scorefly);
									if (!soundoff) {
										Sound.stopSound(61);
										Sound.playSound(61);
									}
									showimage = true;
								} else if (totalpoint1 == 8) {
									finalscore1 = totalpoint1 * 40;
									middle1 = new Vector_class(
											(int) (screenW * 0.2),
											screenH / 2f);
									middle2 = new Vector_class(
											(int) (screenW * 0.2),
											screenH / 2f);
									finalpos = new Vector_class(
											(int) (screenW * 0.8),
											(int) (screenH * 0.1));
									Scorefly scorefly = new Scorefly(
											startpos, middle1, middle2,
											finalpos, finalscore1);
									scoreFlyList.add(scorefly);
									if (!soundoff) {
										Sound.stopSound(61);
										Sound.playSound(61);
									}
									showimage = true;
								} else if (totalpoint1 == 9) {
									finalscore1 = totalpoint1 * 45;
									middle1 = new Vector_class(
											(int) (screenW * 0.2),
											screenH / 2f);
									middle2 = new Vector_class(
											(int) (screenW * 0.2),
											screenH / 2f);
									finalpos = new Vector_class(
											(int) (screenW * 0.8),
											(int) (screenH * 0.1));
									Scorefly scorefly = new Scorefly(
											startpos, middle1, middle2,
											finalpos, finalscore1);
									scoreFlyList.add(scorefly);
									if (!soundoff) {
										Sound.stopSound(61);
										Sound.playSound(61);
									}
									showimage = true;
								} else if (totalpoint1 == 10) {
									finalscore1 = totalpoint1 * 50;
									middle1 = new Vector_class(
											(int) (screenW * 0.2),
											screenH / 2f);
									middle2 = new Vector_class(
											(int) (screenW * 0.2),
											screenH / 2f);
									finalpos = new Vector_class(
											(int) (screenW * 0.8),
											(int) (screenH * 0.1));
									Scorefly scorefly = new Scorefly(
											startpos, middle1, middle2,
											finalpos, finalscore1);
									scoreFlyList.add(scorefly);
									if (!soundoff) {
										Sound.stopSound(61);
										Sound.playSound(61);
									}
									showimage = true;
								} else if (totalpoint1 == 11) {
									finalscore1 = totalpoint1 * 55;
									middle1 = new Vector_class(
											(int) (screenW * 0.2),
											screenH / 2f);
									middle2 = new Vector_class(
											(int) (screenW * 0.2),
											screenH / 2f);
									finalpos = new Vector_class(
											(int) (screenW * 0.8),
											(int) (screenH * 0.1));
									Scorefly scorefly = new Scorefly(
											startpos, middle1, middle2,
											finalpos, finalscore1);
									scoreFlyList.add(scorefly);
									if (!soundoff) {
										Sound.stopSound(61);
										Sound.playSound(61);
									}
									showimage = true;
								} else if (totalpoint1 == 12) {
									finalscore1 = totalpoint1 * 60;
									middle1 = new Vector_class(
											(int) (screenW * 0.2),
											screenH / 2f);
									middle2 = new Vector_class(
											(int) (screenW * 0.2),
											screenH / 2f);
									finalpos = new Vector_class(
											(int) (screenW * 0.8),
											(int) (screenH * 0.1));
									Scorefly scorefly = new Scorefly(
											startpos, middle1, middle2,
											finalpos, finalscore1);
									scoreFlyList.add(scorefly);
									if (!soundoff) {
										Sound.stopSound(61);
										Sound.playSound(61);
									}
									showimage = true;
								} else if (totalpoint1 == 13) {
									finalscore1 = totalpoint1 * 65;
									middle1 = new Vector_class(
											(int) (screenW * 0.2),
											screenH / 2f);
									middle2 = new Vector_class(
											(int) (screenW * 0.2),
											screenH / 2f);
									finalpos = new Vector_class(
											(int) (screenW * 0.8),
											(int) (screenH * 0.1));
									Scorefly scorefly = new Scorefly(
											startpos, middle1, middle2,
											finalpos, finalscore1);
									scoreFlyList.add(scorefly);
									if (!soundoff) {
										Sound.stopSound(61);
										Sound.playSound(61);
									}
									showimage = true;
								} else if (totalpoint1 == 14) {
									finalscore1 = totalpoint1 * 70;
									middle1 = new Vector_class(
											(int) (screenW * 0.2),
											screenH / 2f);
									middle2 = new Vector_class(
											(int) (screenW * 0.2),
											screenH / 2f);
									finalpos = new Vector_class(
											(int) (screenW * 0.8),
											(int) (screenH * 0.1));
									Scorefly scorefly = new Scorefly(
											startpos, middle1, middle2,
											finalpos, finalscore1);
									scoreFlyList.add(scorefly);
									if (!soundoff) {
										Sound.stopSound(61);
										Sound.playSound(61);
									}
									showimage = true;
								} else if (totalpoint1 == 15) {
									finalscore1 = totalpoint1 * 75;
									middle1 = new Vector_class(
											(int) (screenW * 0.2),
											screenH / 2f);
									middle2 = new Vector_class(
											(int) (screenW * 0.2),
											screenH / 2f);
									finalpos = new Vector_class(
											(int) (screenW * 0.8),
											(int) (screenH * 0.1));
									Scorefly scorefly = new Scorefly(
											startpos, middle1, middle2,
											finalpos, finalscore1);
									scoreFlyList.add(scorefly);
									if (!soundoff) {
										Sound.stopSound(61);
										Sound.playSound(61);
									}
									showimage = true;
								} else if (totalpoint1 == 16) {
									finalscore1 = totalpoint1 * 80;
									middle1 = new Vector_class(
											(int) (screenW * 0.2),
											screenH / 2f);
									middle2 = new Vector_class(
											(int) (screenW * 0.2),
											screenH / 2f);
									finalpos = new Vector_class(
											(int) (screenW * 0.8),
											(int) (screenH * 0.1));
									Scorefly scorefly = new Scorefly(
											startpos, middle1, middle2,
											finalpos, finalscore1);
									scoreFlyList.add(scorefly);
									if (!soundoff) {
										Sound.stopSound(61);
										Sound.playSound(61);
									}
									showimage = true;
								} else if (totalpoint1 == 17) {
									finalscore1 = totalpoint1 * 85;
									middle1 = new Vector_class(
											(int) (screenW * 0.2),
											screenH / 2f);
									middle2 = new Vector_class(
											(int) (screenW * 0.2),
											screenH / 2f);
									finalpos = new Vector_class(
											(int) (screenW * 0.8),
											(int) (screenH * 0.1));
									Scorefly scorefly = new Scorefly(
											startpos, middle1, middle2,
											finalpos, finalscore1);
									scoreFlyList.add(scorefly);
									if (!soundoff) {
										Sound.stopSound(61);
										Sound.playSound(61);
									}
									showimage = true;
								} else if (totalpoint1 == 18) {
									finalscore1 = totalpoint1 * 90;
									middle1 = new Vector_class(
											(int) (screenW * 0.2),
											screenH / 2f);
									middle2 = new Vector_class(
											(int) (screenW * 0.2),
											screenH / 2f);
									finalpos = new Vector_class(
											(int) (screenW * 0.8),
											(int) (screenH * 0.1));
									Scorefly scorefly = new Scorefly(
											startpos, middle1, middle2,
											finalpos, finalscore1);
									scoreFlyList.add(scorefly);
									if (!soundoff) {
										Sound.stopSound(61);
										Sound.playSound(61);
									}
									showimage = true;
								} else if (totalpoint1 == 19) {
									finalscore1 = totalpoint1 * 95;
									middle1 = new Vector_class(
											(int) (screenW * 0.2),
											screenH / 2f);
									middle2 = new Vector_class(
											(int) (screenW * 0.2),
											screenH / 2f);
									finalpos = new Vector_class(
											(int) (screenW * 0.8),
											(int) (screenH * 0.1));
									Scorefly scorefly = new Scorefly(
											startpos, middle1, middle2,
											finalpos, finalscore1);
									scoreFlyList.add(scorefly);
									if (!soundoff) {
										Sound.stopSound(61);
										Sound.playSound(61);
									}
									showimage = true;
								} else if (totalpoint1 == 20) {
									finalscore1 = totalpoint1 * 100;
									middle1 = new Vector_class(
											(int) (screenW * 0.2),
											screenH / 2f);
									middle2 = new Vector_class(
											(int) (screenW * 0.2),
											screenH / 2f);
									finalpos = new Vector_class(
											(int) (screenW * 0.8),
											(int) (screenH * 0.1));
									Scorefly scorefly = new Scorefly(
											startpos, middle1, middle2,
											finalpos, finalscore1);
									scoreFlyList.add(scorefly);
									if (!soundoff) {
										Sound.stopSound(61);
										Sound.playSound(61);
									}
									showimage = true;
								}

								// Particle centres are computed per cell, but particles spawn only
								// where Match.temp2 marks a cleared cell: 20 per cell, in its
								// pre-clear colour.
								for (int i = 0; i < row_count; i++) {
									for (int j = 0; j < col_count; j++) {
										centerX = leftgap
												+ j
												* Image_store.matblockwidth
												+ (Image_store.matblockwidth / 2f);
										centerY = topgap
												+ i
												* Image_store.matblockwidth
												+ (Image_store.matblockwidth / 2f);
										if (Match.temp2[i][j] == 1) {
											if (virtualGameMatrix[i][j] == 1) {
												for (int s = 0; s < 20; s++) {
													Bubbleanim loc = new Bubbleanim(
															(int) centerX,
															(int) centerY,
															Image_store.ball1[random
																	.nextInt(5)]);
													particle.add(loc);
												}
											} else if (virtualGameMatrix[i][j] == 2) {
												for (int s = 0; s < 20; s++) {
													Bubbleanim loc = new Bubbleanim(
															(int) centerX,
															(int) centerY,
															Image_store.ball2[random
																	.nextInt(5)]);
													particle.add(loc);
												}
											} else if (virtualGameMatrix[i][j] == 3) {
												for (int s = 0; s < 20; s++) {
													Bubbleanim loc = new Bubbleanim(
															(int) centerX,
															(int) centerY,
															Image_store.ball3[random
																	.nextInt(5)]);
													particle.add(loc);
												}
											} else if (virtualGameMatrix[i][j] == 4) {
												for (int s = 0; s < 20; s++) {
													Bubbleanim loc = new Bubbleanim(
															(int) centerX,
															(int) centerY,
															Image_store.ball4[random
																	.nextInt(5)]);
													particle.add(loc);
												}
											} else if (virtualGameMatrix[i][j] == 5) {
												for (int s = 0; s < 20; s++) {
													Bubbleanim loc = new Bubbleanim(
															(int) centerX,
															(int) centerY,
															Image_store.ball5[random
																	.nextInt(5)]);
													particle.add(loc);
												}
											}
										}

									}

								}
								// The press is used up and taps stay blocked until gamePlay
								// re-enables them as the burst fades.
								downtouch = false;
								touchenable = false;
							}
						}

					}
				}
				// goToNextLevel is tested right after the completed screen handles the release, so
				// a button that sets it advances at once.
				if (islevelCompleted) {
					lc.onTouchUp(upX, upY);
					if (goToNextLevel) {
						goToNextLevel = false;
						nextLevel();
					}
				} else if (isLevelFailed) {
					lf.onTouchUp(upX, upY);
				}

				// Touch coordinates are zeroed after every release, including releases handled by
				// the result screens.
				reset();
				break;
			}
		}
		return true;
	}

	/*
	 * = Function : surfaceDestroyed()
	 */
	public void surfaceDestroyed(SurfaceHolder holder) {
		boolean retry = true;
		thread.setRunning(false);
		while (retry) {
			try {
				thread.join();
				retry = false;
			} catch (InterruptedException e) {
			}
		}
	}

	/**
	 * Loads the matrix for levelno. Reaching 76 wraps to level 1 and clears the carried score
	 * first, so levelMatrix only ever receives 1 to 75.
	 */
	public static void gameLevel() {
		if (levelno == 76) {
			levelno = 1;
			savescore = 0;
		}

		gm.levelMatrix((short) levelno);
	}

	/**
	 * Scans rows 8 up to 0, so i + 1 stays inside the board. It reports true if any bubble sits
	 * above an empty cell that is not marked 98 in mainGameMatrix.
	 */
	private boolean hasMoreShift() {
		for (int i = row_count - 2; i > -1; i--) {
			for (int j = 0; j < col_count; j++) {
				if (tempGameMatrix[i][j] != 99
						&& (tempGameMatrix[i + 1][j]) == 99
						&& mainGameMatrix[i + 1][j] != 98) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Scanning from the bottom up, each bubble falls at most one row per call, because the row it
	 * lands in has already been passed. For example, a bubble in row 7 with rows 8 and 9 empty
	 * reaches row 8 in one frame and row 9 in the next.
	 */
	private void shiftDownward(Canvas c) {
		if (hasMoreShift()) {
			for (int i = row_count - 2; i > -1; i--) {
				for (int j = 0; j < col_count; j++) {
					if (tempGameMatrix[i][j] != 99) {
						if ((tempGameMatrix[i + 1][j]) == 99) {
							{
								tempGameMatrix[i + 1][j] = tempGameMatrix[i][j];
								tempGameMatrix[i][j] = 99;
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Advances one level and raises MainActivity.gameLevel by one when the new level passes it.
	 * gameLevel then applies the wrap at 76 and loads the board.
	 */
	public static void nextLevel() {
		levelno++;

		if (levelno > MainActivity.gameLevel)
			MainActivity.gameLevel++;

		gameLevel();
	}

	/**
	 * Loads the current level's board and clears per-level scores, flags, particles and background
	 * bubbles. Called from onDraw when the resetGameLevel flag is set.
	 */
	private void resetGameLevel() {

		gameLevel();
		finalscore = 0;
		soundsimple = false;
		soundsimple1 = false;
		finalscore1 = 0;
		lastburst = false;
		particle.clear();
		lastburstcount = 0;
		touchenable = true;
		islevelCompleted = false;
		isLevelFailed = false;
		whiteBubbleslist.clear();
		whiteBubbleslist1.clear();

	}

	/**
	 * Returns to the home page under the surface holder's lock. mSurfaceHolder must be set before
	 * this call, since synchronizing on null throws.
	 */
	public void cleanUp() {
		synchronized (mSurfaceHolder) {
			isPlayingMode = false;
			ishomepage = true;
		}
	}

	/**
	 * Only clears the running flag; unlike surfaceDestroyed, it does not wait for the thread to
	 * end.
	 */
	public void shutdown() {
		thread.setRunning(false);
	}

	/**
	 * Creates a thread without starting it; surfaceCreated replaces it with a new, started one.
	 */
	public void startup() {
		thread = new Thread_class(getHolder(), this);
	}

	/*
	 * after row-has-finished-movement check if any column can shift to left
	 */
	private boolean hasShiftLeft() {
		for (int j = 0; j < col_count; j++) {
			if (tempGameMatrix[row_count - 1][j] != 99 && j - 1 > -1) {
				if (tempGameMatrix[row_count - 1][j - 1] == 99) {
					return true;
				}
			}
		}
		return false;
	}

	/* shift(left) to columns that don't have any things in the left */
	private void shiftLeft(Canvas c) {
		// Scans left to right, so a block of columns slides one column per call into an empty
		// column on its left. A column moves whole, top row first, while the bottom cell on its
		// left shows that column empty.
		if (hasShiftLeft()) {
			for (int j = 0; j < col_count; j++) {
				for (int i = 0; i < row_count; i++) {
					// For example, with column 0 empty and columns 1 and 2 full, column 1 moves
					// into 0, and column 2 then sees column 1's bottom empty and moves into 1 in
					// the same pass.
					if (j - 1 > -1 && tempGameMatrix[row_count - 1][j - 1] == 99) {
						tempGameMatrix[i][j - 1] = tempGameMatrix[i][j];
						tempGameMatrix[i][j] = 99;
					}
				}
			}
		}
	}

	/**
	 * Clears the stored press and release coordinates.
	 */
	private void reset() {
		downX = 0;
		downY = 0;
		upX = 0;
		upY = 0;
	}
}
