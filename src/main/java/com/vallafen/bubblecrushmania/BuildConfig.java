package com.vallafen.bubblecrushmania;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
