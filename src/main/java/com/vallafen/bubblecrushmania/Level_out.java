/*
 * Shows the level-failed picture and handles its two on-screen buttons, with hit areas given as
 * fractions of Game_play.screenW and screenH. A press only raises the matching Game_play pressed
 * flag. A release saves progress, clears those flags, and then acts on where the finger was
 * lifted. Lifting over the left area goes back to the home page, and over the right area replays
 * the level. Either action sets resetGameLevel, plays the click sound unless sound is off, and
 * restarts the looping music unless music is off.
 */
package com.vallafen.bubblecrushmania;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaPlayer;

public class Level_out {
	Paint p = new Paint();

	public Level_out() {

	}

	public void onlevelFailed(Canvas c) {
		p.setColor(Color.BLACK);
		p.setAlpha(200);
		c.drawBitmap(Image_store.failed, Splash_scale.w_f(50),
				Splash_scale.h_f(100), MainActivity.clear);
	}

	/**
	 * Left area: x between 24% and 34% of the width, y between 56% and 66% of the height; with a
	 * 1000x1600 screen that is x 240..340, y 896..1056. The right area is x 58%..68% with the same
	 * y band.
	 */
	public void onTouchDown(int x_dn, int y_dn) {
		if (x_dn >= (float) (Game_play.screenW * 0.24) && x_dn <= (float) (Game_play.screenW * 0.34)
				&& y_dn >= (float) (Game_play.screenH * 0.56) && y_dn <= (float) (Game_play.screenH * 0.66)) {
			Game_play.isMenuBtnPressed = true;
		} else if (x_dn >= (float) (Game_play.screenW * 0.58) && x_dn <= (float) (Game_play.screenW * 0.68)
				&& y_dn >= (float) (Game_play.screenH * 0.56) && y_dn <= (float) (Game_play.screenH * 0.66)) {
			Game_play.isRetryBtnPressed = true;
		}

	}

	/**
	 * Progress is saved and the pressed flags are cleared on every release, even one outside both
	 * buttons.
	 */
	public void onTouchUp(int x_up, int y_up) {
		MainActivity mm = (MainActivity) Game_play.ctx;
		mm.saveState();
		if (Game_play.isRetryBtnPressed) {
			Game_play.isRetryBtnPressed = false;
		} else if (Game_play.isMenuBtnPressed) {
			Game_play.isMenuBtnPressed = false;
		}

		// The action depends only on where the finger is lifted, not on the earlier press, so a
		// drag that ends on a button still triggers it.
		if (x_up >= (float) (Game_play.screenW * 0.24) && x_up <= (float) (Game_play.screenW * 0.34)
				&& y_up >= (float) (Game_play.screenH * 0.56) && y_up <= (float) (Game_play.screenH * 0.66)) {
			if (!Game_play.soundoff) {
				Sound.stopSound(52);
				Sound.playSound(52);
			}
			Game_play.isLevelFailed = false;
			Game_play.resetGameLevel = true;
			Game_play.isPlayingMode = false;
			Game_play.ishomepage = true;
			// The player is released before a new one is created, so two music players never run
			// at once.
			if (!Game_play.musicoff) {
				mm.stopPlaying();
				MainActivity.mPlayer = MediaPlayer.create(Game_play.ctx, R.raw.music);
				MainActivity.mPlayer.start();
				MainActivity.mPlayer.setLooping(true);
			}
		} else if (x_up >= (float) (Game_play.screenW * 0.58) && x_up <= (float) (Game_play.screenW * 0.68)
				&& y_up >= (float) (Game_play.screenH * 0.56) && y_up <= (float) (Game_play.screenH * 0.66)) {
			if (!Game_play.soundoff) {
				Sound.stopSound(52);
				Sound.playSound(52);
			}
			// Only the reset flag is set here, so isPlayingMode keeps its value and the level
			// restarts instead of going to the menu.
			Game_play.isLevelFailed = false;
			Game_play.resetGameLevel = true;
			if (!Game_play.musicoff) {
				mm.stopPlaying();
				MainActivity.mPlayer = MediaPlayer.create(Game_play.ctx, R.raw.music);
				MainActivity.mPlayer.start();
				MainActivity.mPlayer.setLooping(true);

			}
		}

	}

}
