package org.andengine.engine.camera;

/**
 * Part of the stand-in for the game engine, which is not served here; it draws nothing.
 * The part of the scene that fills the screen.
 */
public class Camera {
	private final float mX, mY, mWidth, mHeight;

	public Camera(float pX, float pY, float pWidth, float pHeight) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getXMin() {
		return mX;
	}

	public float getYMin() {
		return mY;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}
}
