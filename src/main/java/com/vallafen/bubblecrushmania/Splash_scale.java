/*
 * Maps lengths from a 480 by 800 design screen to the measured screen size.
 */
package com.vallafen.bubblecrushmania;

public class Splash_scale {

	static float h_f(float i) {

		return i / 800 * Splash.screenH;

	}

	static float w_f(float i) {

		return i / 480 * Splash.screenW;
	}

}
