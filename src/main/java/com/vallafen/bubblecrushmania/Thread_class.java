package com.vallafen.bubblecrushmania;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

/**
 * Game loop: while running, draws one frame of the Game_play view on the holder's canvas, about
 * FPS frames a second.
 */
public class Thread_class extends Thread {

	static final int FPS = 30;
	private SurfaceHolder holder;
	private Game_play view;
	private volatile boolean running;

	public Thread_class(SurfaceHolder holder, Game_play view) {
		this.holder = holder;
		this.view = view;
		// Game_play.cleanUp locks on this holder.
		Game_play.mSurfaceHolder = holder;
	}

	public void setRunning(boolean running) {
		this.running = running;
	}

	@Override
	public void run() {
		while (running) {
			long start = System.currentTimeMillis();
			Canvas c = holder.lockCanvas();
			if (c != null) {
				try {
					synchronized (holder) {
						view.onDraw(c);
					}
				} finally {
					holder.unlockCanvasAndPost(c);
				}
			}
			long wait = 1000 / FPS - (System.currentTimeMillis() - start);
			if (wait > 0) {
				try {
					sleep(wait);
				} catch (InterruptedException e) {
				}
			}
		}
	}
}
