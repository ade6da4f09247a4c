package org.andengine.engine.handler.timer;

/**
 * Part of the stand-in for the game engine, which is not served here; it draws nothing.
 * Calls its callback once, when the entity it is registered on has been updated for its seconds.
 */
public class TimerHandler {
	private final float mTimerSeconds;
	private final ITimerCallback mTimerCallback;
	private float mSecondsElapsed;
	private boolean mTimerCallbackTriggered;

	public TimerHandler(float pTimerSeconds, ITimerCallback pTimerCallback) {
		mTimerSeconds = pTimerSeconds;
		mTimerCallback = pTimerCallback;
	}

	public void onUpdate(float pSecondsElapsed) {
		if (!mTimerCallbackTriggered) {
			mSecondsElapsed += pSecondsElapsed;
			if (mSecondsElapsed >= mTimerSeconds) {
				mTimerCallbackTriggered = true;
				mTimerCallback.onTimePassed(this);
			}
		}
	}

	public boolean isTimerCallbackTriggered() {
		return mTimerCallbackTriggered;
	}
}
