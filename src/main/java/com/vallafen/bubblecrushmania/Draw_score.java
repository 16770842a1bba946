/*
 * Draws the in-game score bar and the result-screen numbers as outlined text. Each number is drawn
 * twice at the same point: first with paint1 as a stroke in strokeColor, then with paint2 as a
 * fill. Each is centred on a fixed fraction of the screen width by subtracting half its measured
 * width. gametext draws level, current score (savescore + finalscore) and target with a plain
 * fill, and drawresulttext draws score and target with a gradient fill. Both methods reconfigure
 * the same two Paint objects on every call, so neither relies on what the other left behind,
 * except for the shader noted below.
 */
package com.vallafen.bubblecrushmania;

import static com.vallafen.bubblecrushmania.Game_play.ctx;
import static com.vallafen.bubblecrushmania.Game_play.finalscore;
import static com.vallafen.bubblecrushmania.Game_play.levelno;
import static com.vallafen.bubblecrushmania.Game_play.savescore;
import static com.vallafen.bubblecrushmania.Game_play.screenH;
import static com.vallafen.bubblecrushmania.Game_play.screenW;
import static com.vallafen.bubblecrushmania.Game_play.target;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

public class Draw_score { // to draw score, target and level info on canvas.
	
	Paint paint2=new Paint();
	
	
	Paint paint1=new Paint();
	
	public void gametext(Canvas c) { // to draw level, score and target
		
		// Stroke width is scaled by Splash_scale.w_f, so the outline thickness follows the screen
		// size.
		paint1.setColor(ctx.getResources().getColor(R.color.strokeColor));
		paint1.setTypeface(MainActivity.scoreFont);
		
		paint1.setStyle(Paint.Style.STROKE);
		paint1.setStrokeWidth(Splash_scale.w_f(3));
		
		paint1.setAntiAlias(true);
		paint1.setSubpixelText(true);
		
		// Text size is screenW/15 for both paints; on a 1080-wide screen that is 72 px, so stroke
		// and fill glyphs match exactly.
		paint1.setTextSize(screenW / 15f);
		paint2.setTextSize(screenW / 15f);
		paint2.setAntiAlias(true);
		paint2.setSubpixelText(true);
		paint2.setTypeface(MainActivity.scoreFont);

		paint2.setShader(null);
		paint2.setColor(ctx.getResources().getColor(R.color.paincolor));
		
		
		//level no

		c.drawText(levelno+"", (int) (screenW * .5 - paint1.measureText(levelno+"")*.5),
				(float) (screenH * .11), paint1);
		
		// Centring example: on a 1080-wide screen a 40 px wide number starts at x = 540 - 20 =
		// 520.
		c.drawText(levelno+"", (int) (screenW * .5 - paint2.measureText(levelno+"")*.5),
				(float) (screenH * .11), paint2);
		
		// current score
		c.drawText((savescore + finalscore)+"", (int) (screenW * .83 - paint1.measureText((savescore + finalscore)+"")*.5), 
				(float) (screenH * .1), paint1);
		
		// Score is centred at 0.83 of the width with its baseline at 0.1 of the height, slightly
		// above the level number's 0.11.
		c.drawText((savescore + finalscore)+"", (int) (screenW * .83 - paint2.measureText((savescore + finalscore)+"")*.5),
				(float) (screenH * .1), paint2);
		
	
		
		
				
		// Target sits on the same baseline as the score but centred at 0.165 of the width.
		c.drawText(target +"", (int) (screenW * .165 - paint1.measureText(target +"")*.5), 
				(float) (screenH * .1), paint1);
		
		c.drawText(target +"", (int) (screenW * .165 - paint2.measureText(target +"")*.5),
				(float) (screenH * .1), paint2);
		
		
		
		
		
		
	}
	
/**
 * Result-screen variant: it sets the same text attributes as gametext, then gives the fill paint a
 * vertical gradient and draws score above target in one centred column.
 */
public void  drawresulttext(Canvas c){
	paint1.setColor(ctx.getResources().getColor(R.color.strokeColor));
	paint1.setTypeface(MainActivity.scoreFont);
	paint1.setStyle(Paint.Style.STROKE);
	paint1.setStrokeWidth(Splash_scale.w_f(3));
	
	paint1.setAntiAlias(true);
	paint1.setSubpixelText(true);
	
	paint1.setTextSize(screenW / 15f);
	paint2.setTextSize(screenW / 15f);
	paint2.setAntiAlias(true);
	paint2.setSubpixelText(true);
	paint2.setTypeface(MainActivity.scoreFont);
	
	
	// The gradient runs from yellow at position 0 to deepgreen at position 1.
	int[] colors = new int[] { ctx.getResources().getColor(R.color.yellow), ctx.getResources().getColor(R.color.deepgreen)};
	
	float[] positions =  new float[] { 0.0f, 1.0f };
	
	Shader.TileMode tile_mode = Shader.TileMode.MIRROR;
	
	// The gradient spans canvas y 0 to 50 and MIRROR repeats it back and forth every 50 px, so the
	// colour band over the text depends on its height on screen, not on the glyph bounds.
	LinearGradient lin_grad = new LinearGradient(0, 0, 0, 50, colors, positions, tile_mode);
	
	// paint2 keeps this shader after return. Calls to setColor do not replace a shader, so
	// gametext clears it before drawing its fill.
	paint2.setShader(lin_grad);
	
	
	// Stroke is drawn before fill so the fill covers the inner half of the outline.
	c.drawText((savescore + finalscore)+"", (int) (screenW * .625 - paint1.measureText((savescore + finalscore)+"")*.5), 
			(float) (screenH * .548), paint1);
	
	c.drawText((savescore + finalscore)+"", (int) (screenW * .625 - paint2.measureText((savescore + finalscore)+"")*.5),
			(float) (screenH * .548), paint2);
	
	
	
	
	
	
	// Target is centred on the same 0.625 width line as the score, lower at 0.634 of the height.
	c.drawText(target +"", (int) (screenW * .625 - paint1.measureText(target +"")*.5), 
			(float) (screenH * .634), paint1);
	
	c.drawText(target +"", (int) (screenW * .625 - paint2.measureText(target +"")*.5),
			(float) (screenH * .634), paint2);
	
	
	
	
	
	
}
}
