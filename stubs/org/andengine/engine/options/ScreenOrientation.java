package org.andengine.engine.options;

/**
 * Part of the stand-in for the game engine, which is not served here; it draws nothing.
 */
public enum ScreenOrientation {
	PORTRAIT_FIXED
}
