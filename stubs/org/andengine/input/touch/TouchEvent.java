package org.andengine.input.touch;

import android.view.MotionEvent;

/**
 * Part of the stand-in for the game engine, which is not served here; it draws nothing.
 * A touch at a point of the scene, with the action of the MotionEvent it came from.
 */
public class TouchEvent {
	private final int mAction;
	private final float mX, mY;

	public TouchEvent(int pAction, float pX, float pY) {
		mAction = pAction;
		mX = pX;
		mY = pY;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public boolean isActionDown() {
		return mAction == MotionEvent.ACTION_DOWN;
	}

	public boolean isActionUp() {
		return mAction == MotionEvent.ACTION_UP;
	}

	public boolean isActionCancel() {
		return mAction == MotionEvent.ACTION_CANCEL;
	}
}
