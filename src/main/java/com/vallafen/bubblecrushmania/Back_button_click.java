/*
 * Draws the pause overlay and turns touches on it into changes of the shared flags in Game_play.
 * drawbutton paints the paused panel and picks the on or off icon for music and sound from
 * Game_play.musicoff and Game_play.soundoff. backtouch rebuilds four hit rectangles from the
 * screen size on every event. On ACTION_DOWN it marks which button was pressed. On ACTION_UP it
 * acts on whichever rectangle holds the lift point: resume closes the overlay, music and sound
 * flip their switches, and home sets the flags that reset the level and show the home page.
 */
package com.vallafen.bubblecrushmania;

import static com.vallafen.bubblecrushmania.Game_play.ctx;
import static com.vallafen.bubblecrushmania.Game_play.screenH;
import static com.vallafen.bubblecrushmania.Game_play.screenW;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.view.MotionEvent;

/**
 * Pause overlay with home, resume, music and sound buttons; it keeps only press state here, and
 * the music (musicoff) and sound-effect (soundoff) switches live in Game_play.
 */
public class Back_button_click
{
	/**
	 * Press flags are set on ACTION_DOWN and cleared on ACTION_UP, but the action taken on lift
	 * does not read them.
	 */
	boolean isHomeBtnPressed = false;
	boolean isResumeBtnPressed = false;
	boolean ismusicBtnPressed = false;
	boolean issoundBtnPressed=false;
	/**
	 * Last touch position; ACTION_DOWN and ACTION_UP both overwrite it.
	 */
	int px = 0;
	int py = 0;
	/**
	 * These are static and null until backtouch first runs, which then replaces all four on every
	 * event.
	 */
	static Rect home;
	static Rect resume;
	static  Rect music;
	static  Rect sound;
	

	
	Paint paint = new Paint();
	

	public void drawbutton(Canvas canv)
	{
		paint.setColor(Color.BLACK);
		paint.setAlpha(200);
		canv.drawBitmap(Image_store.paused,Splash_scale.w_f(50),Splash_scale.h_f(100), MainActivity.clear );
		
		     // The music icon shares its left and top corner (0.1966 of width, 0.61 of height)
		     // with the music hit rectangle in backtouch.
		     if(Game_play.musicoff){

		          canv.drawBitmap(Image_store.musicoff1, (int) (screenW*0.1966f), (int) (screenH*0.61f), MainActivity.clear);

		     }else {
		          canv.drawBitmap(Image_store.musicon1, (int) (screenW*0.1966f), (int) (screenH*0.61f),MainActivity.clear);

		     }
		
		
		     if(Game_play.soundoff){

		          canv.drawBitmap(Image_store.soundoff1, (int) (screenW*.61f), (int) (screenH*0.61f),MainActivity.clear);

		     }else {
		          canv.drawBitmap(Image_store.soundon1, (int) (screenW*.61f), (int) (screenH*0.61f), MainActivity.clear);

		     }
	}

	public boolean backtouch(MotionEvent event)
	{
		
		// Built from the current screenW and screenH, so they follow the screen size; on 1080x1920
		// home spans x 453 to 604 and y 1056 to 1209 after int truncation.
		home=new Rect((int)(screenW*0.42f),(int)(0.55f*screenH),(int)(screenW*0.56f),(int)(screenH*0.63f));
		resume=new Rect((int)(screenW*0.42f),(int)(0.7f*screenH),(int)(screenW*0.56f),(int)(screenH*0.78f));
		
		music=new Rect((int)(screenW*0.1966f),(int) (0.61f*screenH),(int)(screenW*0.3366f),(int)(screenH*0.695f));
		sound=new Rect((int)(screenW*0.64f),(int) (0.61f*screenH),(int)(screenW*0.78f),(int)(screenH*0.695f));
		
		

		if (event.getAction() == MotionEvent.ACTION_DOWN)
		{
			 px = (int) event.getX();
			 py = (int) event.getY();
			
			// The else-if order is resume, home, music, sound, so at most one press flag is set
			// per down event.
			if (resume.contains(px, py))
			{
				isResumeBtnPressed = true;
			}			
			else
			if (home.contains(px, py))
			{
				isHomeBtnPressed = true;

			}
			
			else if (music.contains(px, py))
			{
			ismusicBtnPressed = true;

		}
			else if (sound.contains(px, py))
			{
			 issoundBtnPressed = true;

		}
		}
		
		
		if (event.getAction() == MotionEvent.ACTION_UP)
		{
		

			 px = (int) event.getX();
			 py = (int) event.getY();
			
			// Only the first set flag in this order is cleared on a given lift.
			if (isHomeBtnPressed)
			{
				isHomeBtnPressed=false;

			}	else if (isResumeBtnPressed)
			{
				
				isResumeBtnPressed=false;

			}else if (ismusicBtnPressed)
			{

				ismusicBtnPressed=false;

			}else if (issoundBtnPressed)
			{
				issoundBtnPressed=false;

			}
			
		
			
			// The action depends only on where the finger lifts, so a press that starts elsewhere
			// and ends on a button still triggers that button.
			if (resume.contains(px, py))
			{
				Game_play.backbuttonpress=false;
				
				if(!Game_play.soundoff){
				// Sound 52 is stopped and then played again whenever effects are on, and each
				// branch below repeats this.
				Sound.stopSound(52);
				Sound.playSound(52);
				}
				
				 if(!Game_play.musicoff){
					 
						// Music resumes by replacing MainActivity.mPlayer with a new looping
						// player of R.raw.music, after stopPlaying.
						MainActivity.stopPlaying();
						MainActivity.mPlayer = MediaPlayer.create(ctx, R.raw.music);
						MainActivity.mPlayer.start();
						MainActivity.mPlayer.setLooping(true);
					 
				 }			
			}
			
			else if (music.contains(px, py))
			{
				// Turning music on clears the flag before starting playback; turning it off plays
				// the click first, then stops playback and sets the flag.
				if(Game_play.musicoff){
					Game_play.musicoff=false;
					MainActivity.stopPlaying();
					 MainActivity.mPlayer = MediaPlayer
							.create(Game_play.ctx, R.raw.music);
					 MainActivity.mPlayer.start();
					 MainActivity.mPlayer.setLooping(true);
					if(!Game_play.soundoff){
					Sound.stopSound(52);
					Sound.playSound(52);
					}
					
				}else{
					if(!Game_play.soundoff){
					Sound.stopSound(52);
					Sound.playSound(52);
					}
				MainActivity.stopPlaying();
				
				Game_play.musicoff=true;}
				
			}
			
			
			else if (sound.contains(px, py))
				
			{
					if(Game_play.soundoff){
					
						Game_play.soundoff=false;
						
					}else {
						
						Game_play.soundoff=true;
					}

				// This runs after the flip, so the click sounds when effects were just turned on
				// and stays silent when they were just turned off.
				if(!Game_play.soundoff){
					Sound.stopSound(52);
					Sound.playSound(52);
					}
			}
			else if (home.contains(px, py))
			{	
				
				
				if(!Game_play.soundoff){
					Sound.stopSound(52);
					Sound.playSound(52);
					}
				// Going home sets resetGameLevel and ishomepage, and clears both backbuttonpress
				// and isPlayingMode.
				Game_play.resetGameLevel = true;
			
				Game_play.backbuttonpress=false;
				
				Game_play.isPlayingMode = false;
				Game_play.ishomepage = true;
				
				if(!Game_play.musicoff){
				MainActivity.stopPlaying();
				MainActivity.mPlayer = MediaPlayer
						.create(Game_play.ctx, R.raw.music);
				MainActivity.mPlayer.start();
				MainActivity.mPlayer.setLooping(true);
				
				}
			}
			
			
		}

		// Returns true for every event, including ones outside all buttons.
		return true;
	}

}
