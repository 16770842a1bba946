/*
 * Draws and handles touches for the home screen and its help screen. homepagedraw either renders
 * the help text or draws the background and spawns and draws rising white bubbles on three frame
 * counters. It also pulses the play button and shows music and sound toggles from Game_play flags.
 * hometouch rebuilds the button rectangles on each event and acts on whichever rectangle contains
 * the release point: starting play, opening a link, toggling music or effects, or opening help.
 * Both methods read and write shared static state in Game_play, MainActivity and Sound.
 */
package com.vallafen.bubblecrushmania;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.MotionEvent;

import java.util.Random;

public class Start_page {

	/**
	 * Hit rectangles, rebuilt from the screen size on every hometouch call.
	 */
	static Rect play;
	static Rect moreapp;
	static Rect sound;
	static Rect sound1;
	static Rect music;
	static Rect  help;
	static Rect resetgame;
	boolean isPlayClick = false;
	boolean isMoreClick = false;
	boolean isAboutClick = false;
	boolean isHelpClick = false;
	boolean isMusicClick = false;
	boolean isSoundClick=false;
	/**
	 * helppage switches homepagedraw to the help screen; hmtouch gates all touch handling in
	 * hometouch.
	 */
	static boolean abtpage = false;
	static boolean hmtouch = true;
     private int  counter;
     private int counter1;
     private int counter2;
     private int  counterplay;
	static boolean helppage = false;
	/**
	 * Direction of the play button's pulse; counterplay is its current growth in pixels.
	 */
	private boolean up;
	int ne_x, ne_y;
	private int dne_x, dne_y;
	Random random = new Random();
	Paint pq =new Paint();
	Paint paint1=new Paint();
	Paint paint2=new Paint();
	
	/**
	 * Spawn heights of the three bubble streams: 600, 650 and 670 on the 800-high design screen.
	 */
	private int ymove=(int)Splash_scale.h_f(600);
	private int ymove1=(int)Splash_scale.h_f(650);
	private int ymove2=(int)Splash_scale.h_f(670);

	public void homepagedraw(Canvas canv) {
		if (!helppage) {
			
			// The background is stretched over the screen height plus Game_play.advHeight.
			image_draw(0,0,
					Game_play.screenW,
					Game_play.screenH+Game_play.advHeight,
					canv, Image_store.homebg);
			
			for (int m = 0; m < Game_play.whiteBubbleslist1.size(); m++) {

				if (Game_play.whiteBubbleslist1.get(m) != null) {
					Game_play.whiteBubbleslist1.get(m).draw1(canv);
				}
			}
	 		
	 		// The modulus is redrawn each frame from 30 to 49, so this stream spawns at irregular
	 		// gaps; frame 0 always spawns because 0 mod anything is 0.
	 		if (counter2 % (random.nextInt(20) + 30) == 0) {
	 			WhiteBubble wt1 = new WhiteBubble((int) (Game_play.screenW*0.6875), ymove2, random
						.nextInt(5), 0, random.nextInt(3) + 1);
	 		
	 			Game_play.whiteBubbleslist1.add(wt1);
	 		}
	 		counter2++;
			
	 		for (int m = 0; m < Game_play.whiteBubbleslist.size(); m++) {

				if (Game_play.whiteBubbleslist.get(m) != null) {
					Game_play.whiteBubbleslist.get(m).draw(canv);
				}
			}
		
	 		
	 		// The period is w_f(20) cut to whole frames. With screenW 720 it is 30, so a bubble
	 		// spawns every 30 frames.
	 		if (counter % (int) Splash_scale.w_f(20) == 0) {
	 			// x is random below screenW/4 minus the bubble width and up to 9 px more; nextInt
	 			// throws if that bound is not positive. With screenW 720 and a 60 px bubble the
	 			// bound is 111 to 120.
	 			WhiteBubble wt = new WhiteBubble(random
	 					.nextInt((int) (Game_play.screenW/4f - Image_store.bubble1
	 							.getWidth() - random
	 							.nextInt(10))), ymove,
	 					random.nextInt(5), random.nextInt(3) + 1, random
	 							.nextInt(3) + 1);
	 	
	 			Game_play.whiteBubbleslist.add(wt);
	 		}
	 		counter++;

	 		for (int m = 0; m < Game_play.whiteBubbleslist.size(); m++) {

				if (Game_play.whiteBubbleslist.get(m) != null) {
					Game_play.whiteBubbleslist.get(m).draw(canv);
				}
			}

	 		
	 		// This stream spawns every w_f(15) frames, which is 22 at screenW 720.
	 		if (counter1 % (int) Splash_scale.w_f(15) == 0) {
	 			WhiteBubble wt = new WhiteBubble(random
	 					.nextInt((int) (Game_play.screenW/4f - Image_store.bubble1
	 							.getWidth())), ymove1,
	 					random.nextInt(5), random.nextInt(3) + 1, random
	 							.nextInt(3) + 1);
	 	
	 			Game_play.whiteBubbleslist.add(wt);
	 	
	 		}
	 		counter1++;
			// for button_play
			play(canv);

			// Help icon at design point (400, 600).
			canv.drawBitmap(Image_store.help,(int)Splash_scale.w_f(400),(int)Splash_scale.h_f(600), MainActivity.clear);
			
			// musicoff controls background music and soundoff controls sound effects.
			if (Game_play.musicoff) {
				canv.drawBitmap(Image_store.musicoff,(int)(Game_play.screenW*0.83f),(int)(Game_play.screenH*0.53f), MainActivity.clear);

			} else {
				canv.drawBitmap(Image_store.musicon,(int)(Game_play.screenW*0.83f),(int)(Game_play.screenH*0.53f), MainActivity.clear);
			}
			if (Game_play.soundoff) {
				canv.drawBitmap(Image_store.soundoff,(int)(Game_play.screenW*0.83f),(int)(0.64f * Game_play.screenH), MainActivity.clear);
			} else {
				canv.drawBitmap(Image_store.soundon,(int)(Game_play.screenW*0.83f),(int)(0.64f * Game_play.screenH),	MainActivity.clear);
			}

		} else {
			drawhelp(canv);
		}
	}
	
	/**
	 * Paint settings are reapplied on every call, which also restores the title size after the
	 * body lines shrink it.
	 */
	private void drawhelp(Canvas canv) {

		paint1.setColor(Game_play.ctx.getResources().getColor(R.color.strokeColor));
		paint1.setTypeface(MainActivity.helpFont);
		paint1.setStyle(Paint.Style.STROKE);
		paint1.setStrokeWidth(3);
		paint1.setAntiAlias(true);
		paint1.setSubpixelText(true);
		paint1.setTextSize(Game_play.screenW / 10f);
		paint2.setTextSize(Game_play.screenW / 10f);
		paint2.setAntiAlias(true);
		paint2.setSubpixelText(true);
		paint2.setTypeface(MainActivity.helpFont);
		
		int[] color = new int[] { Game_play.ctx
				.getResources().getColor(R.color.paincolor),
				Game_play.ctx.getResources().getColor(R.color.yellow) };
		float[] position = new float[] { 0, 1 };

		Shader.TileMode tile_mode = Shader.TileMode.MIRROR;

		// A vertical gradient over 0 to 50 px, mirrored, so the fill swings between the two
		// colours in 50 px bands down the screen.
		LinearGradient lin_grad = new LinearGradient(0, 0, 0, 50, color,
				position, tile_mode);
		paint2.setShader(lin_grad);

		// Background for the help screen
		image_draw(0f, 0f, Game_play.screenW,
				Game_play.screenH, canv, Image_store.homebg1);
		// pq keeps Paint's default black, so alpha 150 darkens the background.
		pq.setAlpha(150);
		canv.drawRect(0f, 0f, (int) Game_play.screenW,
				(int) Game_play.screenH, pq);
		// Centres the title by subtracting half its measured width from mid-screen; the stroke
		// pass and the gradient pass share a size, so they line up.
		canv.drawText(Game_play.ctx.getString(R.string.Help), (int) (Game_play.screenW*0.5 - paint1
				.measureText(Game_play.ctx.getString(R.string.Help)) * 0.5),
				(float)(Game_play.screenH*0.13), paint1);
		canv.drawText(Game_play.ctx.getString(R.string.Help), (int)(Game_play.screenW*0.5 - paint2
				.measureText(Game_play.ctx.getString(R.string.Help)) * 0.5),
				(float)(Game_play.screenH*0.13), paint2);

		paint1.setTextSize(Game_play.screenW / 21f);
		paint2.setTextSize(Game_play.screenW / 21f);

		// Help lines are separated by the digit 9, so that digit cannot appear in the text itself.
		String[] lines =Game_play.ctx.getString(R.string.Helptext).split("9");
		float yoffset = (float)(Game_play.screenH*0.25);
		for (int i = 0; i < lines.length; i++) {
			// Each baseline sits one line height (descent minus ascent) below the previous one,
			// starting from 25% of the screen height.
			yoffset += -paint1.ascent() + paint1.descent();
			canv.drawText(lines[i], (int)(Game_play.screenW*0.02), yoffset, paint1);
			canv.drawText(lines[i], (int)(Game_play.screenW*0.02), yoffset, paint2);
		}
	}
	public boolean hometouch(MotionEvent e) {

		// Same box as the drawn play button when its pulse offset is 0.
		play = new Rect((int)(Game_play.screenW*0.5 - (Image_store.play
				.getWidth() / 2)), (int)(Game_play.screenH*0.4), (int)(Game_play.screenW*0.5 + (Image_store.play
				.getWidth() / 2)), (int)(Game_play.screenH*0.4) + Image_store.play.getHeight());

		moreapp = new Rect(0,0,(int)(Game_play.screenW*0.14f),(int)(Game_play.screenH*0.08f));
		music = new Rect((int)(Game_play.screenW*0.8666f), (int)(0.54f*Game_play.screenH),(int)(Game_play.screenW*0.9666f),(int)(Game_play.screenH*0.6f));
		sound = new Rect((int)(Game_play.screenW*0.8666f),(int) (0.67f*Game_play.screenH), (int)(Game_play.screenW*0.9666f),(int)(Game_play.screenH*0.73f));
		help = new Rect((int)(Game_play.screenW*0.8666f),(int)(0.76f*Game_play.screenH), (int)(Game_play.screenW*0.9666f), (int)(Game_play.screenH*0.82f));

		if (hmtouch) {
			if (e.getAction() == MotionEvent.ACTION_DOWN) {

				dne_x = (int) e.getX();
				dne_y = (int) e.getY();
                if (play.contains(dne_x, dne_y)) {
					isPlayClick = true;

				} else if (moreapp.contains(dne_x, dne_y)) {
					isMoreClick = true;
				} else if (music.contains(dne_x, dne_y)) {
					isMusicClick = true;

				} else if (sound.contains(dne_x, dne_y)) {
					isAboutClick = true;
				
				}else if (help.contains(dne_x, dne_y)) {
					isHelpClick = true;
				} 
			}
			if (e.getAction() == MotionEvent.ACTION_UP) {

				ne_x = (int) e.getX();
				ne_y = (int) e.getY();
				if (isPlayClick) {
					isPlayClick = false;
				} else if (isMoreClick) {
					isMoreClick = false;
				} else if (isMusicClick) {
					isMusicClick = false;

				} else if (isSoundClick) {
					isSoundClick = false;
				} else if (isHelpClick) {
					isHelpClick = false;
				}

				// The action depends only on where the finger lifts, so pressing one button and
				// releasing on another triggers the second.
				if (play.contains(ne_x, ne_y)) {
					 // Stopping before playing restarts the click on quick repeated taps.
					 if(Game_play.soundoff==false){
						 Sound.stopSound(52);
			   	     Sound.playSound(52);
					 }
					Game_play.ishomepage = false;
					
					// Resetting the counters and clearing both bubble lists makes the home
					// animation start fresh when it is shown again.
					counter2=0;
					counter1=0;
					counter=0;

					Game_play.whiteBubbleslist.clear();
					Game_play.whiteBubbleslist1.clear();
			
					Game_play.islevelplay = true;
					// levelno keeps the larger of itself and the saved gameLevel.
					if (MainActivity.gameLevel >= Game_play.levelno) {
						Game_play.levelno = MainActivity.gameLevel;
						
					}
				} else if (moreapp.contains(ne_x, ne_y)) {
					 if(Game_play.soundoff==false){
					   Sound.stopSound(52);
					   Sound.playSound(52);
					 }
					// Opens defaultUrl with the system VIEW action.
					Intent in = new Intent("android.intent.action.VIEW", Uri.parse(MainActivity.defaultUrl));
					Game_play.ctx.startActivity(in);

					Game_play.settingpage = false;
				} else if (music.contains(ne_x, ne_y)) {
					// Both directions stop the current player; turning music on then creates a new
					// looping player from R.raw.music.
					if (Game_play.musicoff) {
						Game_play.musicoff = false;
						MainActivity.stopPlaying();
						MainActivity.mPlayer = MediaPlayer.create(Game_play.ctx, R.raw.music);
						MainActivity.mPlayer.start();
						MainActivity.mPlayer.setLooping(true);
						
						 if(Game_play.soundoff==false){
							   Sound.stopSound(52);
							   Sound.playSound(52);
							 }
						
					} else {
						if(Game_play.soundoff==false){
						   Sound.stopSound(52);
						   Sound.playSound(52);
						}
						MainActivity.stopPlaying();
						Game_play.musicoff = true;
						
					}
				} else if (sound.contains(ne_x, ne_y)) {
					// Turning effects on plays no click, while turning them off plays one before
					// the flag is set.
					if (Game_play.soundoff) {
						Game_play.soundoff = false;
					} else {
						if(Game_play.soundoff==false){
						 Sound.stopSound(52);
						 Sound.playSound(52);
						}
						Game_play.soundoff = true;
						
					}
				}else if (help.contains(ne_x, ne_y)) {
					if(Game_play.soundoff==false){
						  Sound.stopSound(52);
						  Sound.playSound(52);
					}
					 // Nothing in this class sets these back.
					 helppage = true;
					 hmtouch = false;
				}
			}

		}
		// Always reports the event as handled.
		return true;
	}

	/**
	 * counterplay starts at 0 with up false, so it first drops to −1, then rises to just past
	 * screenW·0.0108 and turns back. At screenW 720 the limit is 7, so it swings from −1 to 8, and
	 * the button's box grows by that much on each side.
	 */
	private void play(Canvas c) {

		if (up) {
			if(counterplay <= (int)(Game_play.screenW*0.0108333)) {
				counterplay++;
			} else {
				up = false;

			}
		}
		if (!up) {
			if(counterplay >= 0) {
				counterplay--;
			} else {
				up = true;
			}
		}

		c.drawBitmap(
				Image_store.play,
				new Rect(0, 0,
						Image_store.play.getWidth(),
						Image_store.play.getHeight()),
				new Rect(
						(int)(Game_play.screenW*0.5 - (Image_store.play
								.getWidth() / 2) - counterplay),
						(int)(Game_play.screenH*0.4 - counterplay),
						(int)(Game_play.screenW*0.5) + (Image_store.play
								.getWidth() / 2) + counterplay,
						(int)(Game_play.screenH*0.4) + Image_store.play
								.getHeight() + counterplay), MainActivity.clear);

	}
	/**
	 * Stretches the whole bitmap into the given box, truncating the coordinates to whole pixels.
	 */
	public static void image_draw(float left,float top,float right,float bottom,Canvas canvas,Bitmap bitmap){
	
		Rect  src;
		Rect dstRect;
	  
	 src=new Rect(0,0, bitmap.getWidth(),bitmap.getHeight());
		
	 dstRect= new Rect((int)left,(int)top, (int)right, (int)bottom);
		
		canvas.drawBitmap(bitmap, src, dstRect, MainActivity.clear);
}
}
