/*
 * Animates a score value flying along a cubic Bézier curve, one step per paint call. Each call
 * advances the curve parameter t by 0.1, changes the text size by a shrinking delta, finds the
 * curve point with GetPoint and draws the number twice, outline then fill. Once t exceeds 1 the
 * score is added to Game_play.finalscore.
 */
package com.vallafen.bubblecrushmania;

import android.graphics.Canvas;
import android.graphics.Paint;

public class Scorefly {

	  Vector_class startPoint;
	  Vector_class control1;
	  Vector_class control2;
	  Vector_class endPoint;
	  int score,col,row;
	  Paint paint=new Paint();
	  Paint paint1=new Paint();
	  float t=0.0f;  
	  boolean canMove;
	   int flycount;
	   static int Delay;
	   /**
	    * Per-frame text-size delta, also added to the x position; it starts at w_f(20) and drops
	    * by w_f(4) per frame.
	    */
	   private float scale;
	   
	  //define a new segment for flight path
	  public Scorefly(Vector_class startPoint,Vector_class control1,Vector_class control2,Vector_class endPoint, int score)
	  {
			paint.setColor(Game_play.ctx.getResources().getColor(R.color.strokeColor));
			paint.setTypeface(MainActivity.scoreFont);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(Splash_scale.w_f(3));
			paint.setAntiAlias(true);
			paint.setSubpixelText(true);	
			paint.setTextSize(Game_play.screenH/14f);
			
			paint1.setTextSize(Game_play.screenH/14f);
			paint1.setAntiAlias(true);
			paint1.setSubpixelText(true);
			paint1.setTypeface(MainActivity.scoreFont);
			paint1.setColor(Game_play.ctx.getResources().getColor(R.color.paincolor));
	      this.startPoint = startPoint;
		  this.control1 = control1;
		  this.control2 = control2;
		  this.endPoint = endPoint;
		  this.t =0;
		  this.score=score;
		  this.canMove=false;
		  this.scale=Splash_scale.w_f(20);
     
	  }

/**
 * Uses the polynomial form a·t³ + b·t² + c·t + start: t = 0 gives startPoint, and at t = 1 the
 * coefficients sum to endPoint − startPoint, so it gives endPoint.
 */
private Vector_class GetPoint(float t,Vector_class startPoint,Vector_class control1,Vector_class control2,Vector_class endPoint)
{
float cx = 3f * (control1.X - startPoint.X);
float cy = 3f * (control1.Y - startPoint.Y);
float bx = 3f * (control2.X - control1.X) - cx;
float by = 3f * (control2.Y - control1.Y) - cy;
float ax = endPoint.X - startPoint.X - cx - bx;
float ay = endPoint.Y - startPoint.Y - cy - by;
float Cube = t * t * t;
float Square = t * t;

float resX = (ax * Cube) + (bx * Square) + (cx * t) + startPoint.X;
float resY = (ay * Cube) + (by * Square) + (cy * t) + startPoint.Y;

return new Vector_class(resX, resY);
}

public void paint(Canvas canvas)
{
	     		
		if(t<1f)
		 t += 0.1f;
		// Deltas run 16, 12, 8, 4, 0, −4 … −20 in w_f units, then stop, so the text grows by 40
		// and ends about w_f(20) smaller than it started.
		if(scale>-Splash_scale.w_f(20)){
		scale-=Splash_scale.w_f(4);
		paint.setTextSize(paint.getTextSize()+scale);
		paint1.setTextSize(paint1.getTextSize()+scale);
		}
		 Vector_class g=GetPoint(this.t,this.startPoint,this.control1,this.control2,this.endPoint);
	
		 canvas.drawText(" "+this.score,(int)(g.X+Splash_scale.w_f(10)+scale), g.Y, paint);
		 canvas.drawText(" "+this.score,(int)(g.X+Splash_scale.w_f(10)+scale), g.Y, paint1);
		
		 if(t>1)
		 {
			 Game_play.finalscore+=this.score;		
			 Game_play.finalscore1=0;
			 // Clears every pending flying score in the list, not only this one.
			 Game_play.scoreFlyList.clear();
		 }             	                               
}		


}
