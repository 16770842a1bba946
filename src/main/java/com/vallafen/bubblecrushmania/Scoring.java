/*
 * Shows a row of numbers that floats up from a point and then hides itself. setPoints must run
 * before paint: it stores the position, numbers and visibility, and sets up the black stroke paint
 * and white fill paint that paint uses for each number, 0.06 of screen width apart.
 */
package com.vallafen.bubblecrushmania;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class Scoring {
	
	 Paint pp = new  Paint();
	 Paint wspp = new  Paint();
	protected int y;
	protected int xCord;
	protected int yCord;
	protected int[] index;
	private boolean visible;

	public void setPoints(int xCord,int yCord,int[] index,boolean v) {
		this.xCord = xCord;
		this.yCord = yCord;
		this.index = index;
		this.visible = v;
		
		pp.setTextSize(Game_play.screenH/18f);
		pp.setAntiAlias(true);
		pp.setSubpixelText(true);
		pp.setTypeface(MainActivity.scoreFont);
		pp.setStyle(Paint.Style.STROKE);
		pp.setStrokeWidth(3);
		pp.setColor(Color.BLACK);

		wspp.setTextSize(Game_play.screenH/18f);
		wspp.setTypeface(MainActivity.scoreFont);
		wspp.setAntiAlias(true);
		wspp.setSubpixelText(true);
		wspp.setColor(Color.WHITE);
	
	}

	public boolean isVisible() {
		return visible;
	}

	public void paint(Canvas canvas){
		
		try {
			if (Game_play.isPlayingMode) {
				for (int i = 0; i < index.length; i++) {
				
					canvas.drawText(String.valueOf(index[i]), (xCord
							+ ((i) * Game_play.screenW * 0.06f)), (float)yCord - y, pp);
					
					canvas.drawText(String.valueOf(index[i]), (xCord
							+ ((i) * Game_play.screenW * 0.06f)), (float)yCord - y, wspp);
			}
			// With screenH 800 the step is 5 px and the limit 80, so after 17 playing-mode frames
			// the row hides and y resets to 0.
			y += (int)(Game_play.screenH * 0.00625f);
			
			}
			if (y > (int)(Game_play.screenH * 0.1f)) {
				y = 0;
				this.visible = false;
			}
		} catch (Exception e) {

		}
	}

}
