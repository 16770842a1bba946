/*
 * Draws an animated screen with a background, rising bubbles and two pulsing buttons, and handles
 * touches on those buttons. Each call to levelplaydraw is one frame: it draws both shared
 * Game_play bubble lists, adds a new bubble every few frames, and updates counterplay, which
 * widens and narrows both buttons. levelplaytouch records the hit rectangles and pressed flags on
 * ACTION_DOWN, and ACTION_UP tests against those rectangles. So a press must come before a
 * release. Either button turns on playing mode and saves state.
 */
package com.vallafen.bubblecrushmania;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

import java.util.Random;

public class Levelplay {

	private Rect newplay, continu;
	/**
	 * counter and counter1 count frames and set how often bubbles are added to each list.
	 * counterplat2 counts frames for the pulse, whose direction is held in up.
	 */
	private int px, py, counter=0, counterplat2,counter1=0;
	/**
	 * How many pixels each button is widened on both sides of its base width.
	 */
	private double counterplay;
	private boolean isnewplaybutton = false, iscontinubutton = false, up;
	Random random = new Random();
	/**
	 * Starting y of new bubbles for the two lists, derived from the scaled design heights 600 and
	 * 650.
	 */
	private int ymove = (int) (Splash_scale.h_f(600));
	private int ymove1 = (int) (Splash_scale.h_f(650));

	public Levelplay() {

	}

	public void levelplaydraw(Canvas canv) {
		canv.drawBitmap(Image_store.homebg1, 0, 0, MainActivity.clear);
		for (int k = 0; k < Game_play.whiteBubbleslist.size(); k++) {
			if (Game_play.whiteBubbleslist.get(k) != null) {
				Game_play.whiteBubbleslist.get(k).draw(canv);
			}
		}
		for (int k = 0; k < Game_play.whiteBubbleslist1.size(); k++) {
			if (Game_play.whiteBubbleslist1.get(k) != null) {
				Game_play.whiteBubbleslist1.get(k).draw2(canv);
			}
		}
		// A bubble is added every 10th frame at a random x across the whole width, minus one
		// bubble width so it stays on screen.
		if (counter % 10 == 0) {
			WhiteBubble wt = new WhiteBubble(random.nextInt((int) (Game_play.screenW - Image_store.bubble1.getWidth())), ymove, random.nextInt(5), random.nextInt(2) + 1, random.nextInt(2) + 1);
			Game_play.whiteBubbleslist1.add(wt);
		}
		counter++;
		for (int k = 0; k < Game_play.whiteBubbleslist.size(); k++) {
			if (Game_play.whiteBubbleslist.get(k) != null) {
				Game_play.whiteBubbleslist.get(k).draw(canv);
			}
		}
		// A bubble is added every 15th frame, with x limited to the left quarter of the screen.
		if (counter1 % 15 == 0) {
			WhiteBubble wt = new WhiteBubble(random.nextInt((int) (Game_play.screenW / 4 - Image_store.bubble1.getWidth())), ymove1, random.nextInt(5), random.nextInt(2) + 1, random.nextInt(2) + 1);
			Game_play.whiteBubbleslist.add(wt);
		}
		counter1++;

		counterplat2++;
		// Pulse: the button grows by 1 px every 2nd frame until it passes w_f(15), then shrinks by
		// 1 px every 5th frame until it drops below 0. Because both checks run in the same frame,
		// the direction can flip and take one step in the new direction within a single call.
		if (up == true) {
			if (counterplay <= (int) Splash_scale.w_f(15)) {
				if (counterplat2 % 2 == 0) {
					counterplay = counterplay + 1;
				}
			} else {
				up = false;
			}
		}
		if (up == false) {
			if (counterplay >= 0) {
				if (counterplat2 % 5 == 0) {
					counterplay = counterplay - 1;
				}
			} else
				up = true;
		}

		// The destination rectangle is centred at half the screen width and is w_f(84)+counterplay
		// wide on each side, so the bitmap is stretched to follow the pulse.
		canv.drawBitmap(Image_store.newplay,
				new Rect(0, 0, Image_store.newplay.getWidth(), Image_store.newplay.getHeight()),
				new Rect((int) ((Game_play.screenW * 0.5) - counterplay - Splash_scale.w_f(84)),
						(int) Splash_scale.h_f(300),
						(int) (Game_play.screenW * 0.5) + (int) Splash_scale.w_f(84) + (int) counterplay,
						(int) Splash_scale.h_f(300) + (int) Splash_scale.h_f(70)),
				MainActivity.clear);
		canv.drawBitmap(Image_store.continu,
				new Rect(0, 0, Image_store.continu.getWidth(), Image_store.continu.getHeight()),
				new Rect((int) ((Game_play.screenW * 0.5) - counterplay - Splash_scale.w_f(84)),
						(int) Splash_scale.h_f(450),
						(int) (Game_play.screenW * 0.5) + (int) Splash_scale.w_f(84) + (int) counterplay,
						(int) Splash_scale.h_f(450) + (int) Splash_scale.h_f(70)),
				MainActivity.clear);
	}

	/**
	 * Always returns false, whichever action the event carries.
	 */
	public boolean levelplaytouch(MotionEvent event) {

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			px = (int) event.getX();
			py = (int) event.getY();
			// The hit areas start at 32% of the width and at 37.5% and 55.75% of the height, and
			// use the unscaled bitmap size. They do not follow the pulsing drawn rectangles.
			newplay = new Rect((int) (Game_play.screenW * 0.32), (int) (Game_play.screenH * 0.375),
					(int) (Game_play.screenW * 0.32 + Image_store.newplay.getWidth()),
					(int) (Game_play.screenH * 0.375) + Image_store.newplay.getHeight());
			continu = new Rect((int) (Game_play.screenW * 0.32), (int) (Game_play.screenH * 0.5575),
					(int) (Game_play.screenW * 0.32 + Image_store.newplay.getWidth()),
					(int) (Game_play.screenH * 0.5575) + Image_store.newplay.getHeight());
			if (newplay.contains(px, py)) {
				isnewplaybutton = true;
			} else if (continu.contains(px, py)) {
				iscontinubutton = true;
			}
		}
		// The rectangles used below are the ones built on the last ACTION_DOWN.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			MainActivity mm = (MainActivity) Game_play.ctx;
			px = (int) event.getX();
			py = (int) event.getY();
			if (isnewplaybutton == true) {
				isnewplaybutton = false;
			} else if (iscontinubutton == true) {
				iscontinubutton = false;
			}
			if (newplay.contains(px, py)) {
				if (!Game_play.soundoff) {
					Sound.stopSound(52);
					Sound.playSound(52);
				}
				// New game: level and score are set to 1 and 0 before saveState. With gameLevel
				// and levelno both 1, saveState stores level 1 and score 0, replacing any saved
				// progress.
				Game_play.resetGameLevel = true;
				Game_play.islevelplay = false;
				Game_play.isPlayingMode = true;
				Game_play.levelno = 1;
				Game_play.savescore = 0;
				MainActivity.gameLevel = 1;
				mm.saveState();
				// Resetting the frame counters makes the next visit to this screen start spawning
				// bubbles on its first frame.
				counter = 0;
				counter1 = 0;
			} else if (continu.contains(px, py)) {
				if (!Game_play.soundoff) {
					Sound.stopSound(52);
					Sound.playSound(52);
				}
				// Continue keeps the loaded levelno and score and only switches into playing mode.
				Game_play.resetGameLevel = true;
				Game_play.islevelplay = false;
				Game_play.isPlayingMode = true;
				mm.saveState();
				counter = 0;
				counter1 = 0;
			}
		}
		return false;
	}

}
