package org.andengine.util.color;

/**
 * Part of the stand-in for the game engine, which is not served here; it draws nothing.
 */
public class Color {
	private final float mRed, mGreen, mBlue;

	public Color(float pRed, float pGreen, float pBlue) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
	}
}
