package com.vallafen.bubblecrushmania;

/**
 * A point on the screen, in pixels.
 */
public class Vector_class {

	public float X, Y;

	public Vector_class(float x, float y) {
		X = x;
		Y = y;
	}
}
