package org.andengine.util;

/**
 * Part of the stand-in for the game engine, which is not served here; it draws nothing.
 */
public enum HorizontalAlign {
	LEFT, CENTER, RIGHT
}
