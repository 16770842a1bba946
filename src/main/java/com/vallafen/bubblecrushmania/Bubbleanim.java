package com.vallafen.bubblecrushmania;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.Random;

/**
 * One particle of a burst: it flies out from a cell's centre in a random direction and lives for
 * a fixed number of frames.
 */
public class Bubbleanim {

	/** True from the first particle created until Game_play has removed the last one. */
	static boolean animation;
	static final int LIFE_FRAMES = 12;
	private static Random random = new Random();
	private float x, y, dx, dy;
	private Bitmap bitmap;
	private int age;

	public Bubbleanim(int x, int y, Bitmap bitmap) {
		this.x = x;
		this.y = y;
		this.bitmap = bitmap;
		double angle = random.nextDouble() * 2 * Math.PI;
		float speed = Splash_scale.w_f(2 + random.nextInt(8));
		dx = (float) (Math.cos(angle) * speed);
		dy = (float) (Math.sin(angle) * speed);
		animation = true;
	}

	public boolean isAlive() {
		return age < LIFE_FRAMES;
	}

	public void draw(Canvas c) {
		c.drawBitmap(bitmap, x - bitmap.getWidth() / 2f, y - bitmap.getHeight() / 2f, MainActivity.clear);
	}

	public void update() {
		x += dx;
		y += dy;
		age++;
	}
}
