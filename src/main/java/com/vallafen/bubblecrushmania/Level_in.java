/*
 * Draws the level-complete screen and handles touches on its two buttons. The screen is a dimmed
 * layer, a radial image that turns a little more on each draw, the result panel and the result
 * text. A touch-down inside a button sets its pressed flag in Game_play. A touch-up clears those
 * flags. If the touch is released inside a button, the code saves the score, sets Game_play's
 * state flags for the next screen and restarts sound and music unless they are switched off.
 */
package com.vallafen.bubblecrushmania;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaPlayer;

public class Level_in 
{
	/**
	 * Grows by 2 on every draw call, so the spin speed follows how often onlevelcompleted is
	 * called.
	 */
	private int degree;
	
	Rect home,home1;
	Rect next,next1;
	Paint ppp=new Paint();
	Draw_score dt=new Draw_score();
	public static int counter1=0;
	public static int counterplat2=0;
	public static int counterplay=0, j=0;
	public static boolean up = false;
	
	
/************  level completed *************************************/
	 
	public void onlevelcompleted(Canvas c)
	{
		ppp.setAntiAlias(true);
		ppp.setSubpixelText(true);
		// Paint's default colour is black, so alpha 200 out of 255 gives a mostly opaque dark
		// layer over the whole screen.
		ppp.setAlpha(200);
		next1 =new Rect(0, 0,
			(int)(Game_play.screenW),(int)(Game_play.screenH));
		c.drawRect(next1, ppp);

		c.save();
	    degree += 2;
		// The pivot is the centre of the radial image where it is drawn, about screenW/60 from the
		// left edge. This makes the image spin in place.
		c.rotate(degree, (float)(Game_play.screenW*.0166666+ Image_store.radial.getWidth() / 2) , Image_store.radial.getHeight() / 2);
		c.drawBitmap(Image_store.radial, (int)(Game_play.screenW*.016666), 0, MainActivity.clear);
		// Restoring here keeps the rotation from applying to the panel and text drawn next.
		c.restore();
		c.save();
		c.drawBitmap(Image_store.levelcomplete1, Splash_scale.w_f(20), Splash_scale.h_f(100), MainActivity.clear);
		dt.drawresulttext(c);
		
	}
	
	
	
	
	
/*****************Down***************************************************************************/
	public void onTouchDown(int x_dn, int y_dn)
	{
		
		// Hit areas are rebuilt from the current screen size on each touch. On a 480 by 800
		// screen, home is (124,536)-(201,624) and next is (283,536)-(360,624). Rect.contains
		// counts the right and bottom edges as outside.
		home= new Rect((int)(Game_play.screenW*.26f),(int)(Game_play.screenH*.67f),
  	  	 		 (int)(Game_play.screenW*.42f), (int)(Game_play.screenH*.78f));
   				    
   	  	 next= new Rect((int)(Game_play.screenW*.59f),(int)(Game_play.screenH*.67f),
  	  	 		 (int)(Game_play.screenW*.75f), (int)(Game_play.screenH*.78f));
   	  	 
   	  	 if (home.contains(x_dn, y_dn))
   	  	 {
			Game_play.isMenuBtnPressed=true;
		}else if (next.contains(x_dn, y_dn)){
			Game_play.isNextBtnPressed=true;
		}
   	  	
	}
	
/*****************UP******************************************************************************/
	public void onTouchUp(int x_up, int y_up)
	{
		home= new Rect((int)(Game_play.screenW*.26f),(int)(Game_play.screenH*.67f),
  	  	 		 (int)(Game_play.screenW*.42f), (int)(Game_play.screenH*.78f));
   				    
   	  	 next= new Rect((int)(Game_play.screenW*.59f),(int)(Game_play.screenH*.67f),
  	  	 		 (int)(Game_play.screenW*.75f), (int)(Game_play.screenH*.78f));
   	  	 
   	  	 MainActivity main=(MainActivity)Game_play.ctx;
   	  	 
   	  	 // Both pressed flags are cleared on every release. The action that follows depends only
   	  	 // on where the finger is lifted.
   	  	 if (Game_play.isNextBtnPressed)
      		{											//if Next Button was pressed
   	  		 Game_play.isNextBtnPressed = false;////set flag to false
      		}else if( Game_play.isMenuBtnPressed ){
      			
      			 Game_play.isMenuBtnPressed = false; 
      		}
   	  	 
   	  	 if (home.contains(x_up, y_up))
   	  	 {
			// Unlocks the next level only when the completed level is the highest one reached so
			// far, so replaying an earlier level unlocks nothing.
			if(Game_play.levelno==MainActivity.gameLevel)
			{
			MainActivity.gameLevel++;
			}
			// The level's final score is added to the running total before saveState, so the saved
			// state includes it.
			Game_play.savescore=Game_play.savescore+Game_play.finalscore;
			main.saveState();
			
			Game_play.islevelCompleted=false;
			Game_play.resetGameLevel=true;
			Game_play.isPlayingMode=false;
			Game_play.ishomepage=true;
			if(!Game_play.soundoff){
				// Stopping before playing restarts the effect if it is already sounding.
				Sound.stopSound(52);
			Sound.playSound(52);
			}
			if(!Game_play.musicoff)
			{
				MainActivity.stopPlaying();
				// A new MediaPlayer is created after stopPlaying, and the music starts again from
				// the beginning on a loop.
				MainActivity.mPlayer=MediaPlayer.create(Game_play.ctx, R.raw.music);
				MainActivity.mPlayer.start();
				MainActivity.mPlayer.setLooping(true);
			}
			
		}
		else
		if (next.contains(x_up, y_up)){
			
			if(!Game_play.soundoff){
				Sound.stopSound(52);
			Sound.playSound(52);
			}
			Game_play.savescore=Game_play.savescore+Game_play.finalscore;
			main.saveState();
			Game_play.islevelCompleted=false;
			Game_play.resetGameLevel=true;
			// Unlike the home branch, this branch leaves isPlayingMode and ishomepage unchanged
			// and sets goToNextLevel instead.
			Game_play.goToNextLevel=true;
			if(!Game_play.musicoff)
			{
				MainActivity.stopPlaying();
				MainActivity.mPlayer=MediaPlayer.create(Game_play.ctx, R.raw.music);
				MainActivity.mPlayer.start();
				MainActivity.mPlayer.setLooping(true);
			}
			
		}
   	  	 
	}
}
