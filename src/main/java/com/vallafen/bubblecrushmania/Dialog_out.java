/*
 * Shows the exit dialog over a dimmed screen and handles its two buttons. dialog_Canvas covers the
 * whole screen with black at alpha 200 and draws the exit bitmap on top. onTouchEvent builds the
 * yes and no rectangles on ACTION_DOWN and tests the lift point against them on ACTION_UP. Yes
 * closes the app through MainActivity.exit, and no returns to the home page; both clear
 * Game_play.isexitpage.
 */
package com.vallafen.bubblecrushmania;

import static com.vallafen.bubblecrushmania.Game_play.ctx;
import static com.vallafen.bubblecrushmania.Game_play.screenH;
import static com.vallafen.bubblecrushmania.Game_play.screenW;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

public class Dialog_out {

	Paint paint = new Paint();
	/**
	 * These are created only in the ACTION_DOWN branch and read again by ACTION_UP.
	 */
	private Rect right;
	private Rect wrong;
	int px = 0;
	int py = 0;

	public void dialog_Canvas(Canvas canv) {

		paint.setColor(Color.BLACK);
		paint.setAlpha(200);
		// Alpha 200 of 255 leaves the game faintly visible under the dialog.
		canv.drawRect(0, 0, screenW, screenH, paint);
		canv.drawBitmap(Image_store.exit, Splash_scale.w_f(60),
				Splash_scale.h_f(100), MainActivity.clear);

	}

	public boolean onTouchEvent(MotionEvent event) { // to manage touches on the exit dialog.

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			px = (int) event.getX();
			py = (int) event.getY();

			right = new Rect((int) (screenW * 0.2766f),
					(int) (screenH * 0.56f), (int) (screenW * 0.4166f),
					(int) (screenH * 0.64f));
			wrong = new Rect((int) (screenW * 0.62f),
					(int) (screenH * 0.56f), (int) (screenW * 0.76f),
					(int) (screenH * 0.64f));

			if (right.contains(px, py)) {

			} else if (wrong.contains(px, py)) {

			}
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			px = (int) event.getX();
			py = (int) event.getY();

			if (right.contains(px, py)) {

			} else if (wrong.contains(px, py)) {

			}

			// As in the pause overlay, the choice depends only on the lift point, not on where the
			// press began.
			if (right.contains(px, py)) { // to exit the game.

				if(!Game_play.soundoff){
					Sound.stopSound(52);
					Sound.playSound(52);
					}
				Game_play.isexitpage = false;

				// The cast needs Game_play.ctx to be the MainActivity instance.
				MainActivity rpo = (MainActivity) ctx;

				rpo.exit(); // call by context
			} else if (wrong.contains(px, py)) { // go to main screen.

				if(!Game_play.soundoff){
					Sound.stopSound(52);
					Sound.playSound(52);
					}
				Game_play.isexitpage = false;

				Game_play.ishomepage = true;

			}
		}
		// Returns false whether or not a button was hit.
		return false;
	}
}
