package com.vallafen.bubblecrushmania;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * A background bubble that rises from where it is created: each draw moves it up by dy and
 * sideways by dx.
 */
public class WhiteBubble {

	int y;
	private int x, type, dx, dy;

	public WhiteBubble(int x, int y, int type, int dx, int dy) {
		this.x = x;
		this.y = y;
		this.type = type;
		this.dx = dx;
		this.dy = dy;
	}

	public void draw(Canvas c) {
		drawAndMove(c, Image_store.whitebubble[type]);
	}

	public void draw1(Canvas c) {
		drawAndMove(c, Image_store.whitebubblelight[type]);
	}

	/** Draws the game bubble of colour type + 1. */
	public void draw2(Canvas c) {
		Bitmap[] bubbles = { Image_store.bubble1, Image_store.bubble2, Image_store.bubble3,
				Image_store.bubble4, Image_store.bubble5 };
		drawAndMove(c, bubbles[type]);
	}

	private void drawAndMove(Canvas c, Bitmap bitmap) {
		c.drawBitmap(bitmap, x, y, MainActivity.clear);
		x += dx;
		y -= dy;
	}
}
