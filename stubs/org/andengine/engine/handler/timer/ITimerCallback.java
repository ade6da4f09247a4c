package org.andengine.engine.handler.timer;

/**
 * Part of the stand-in for the game engine, which is not served here; it draws nothing.
 */
public interface ITimerCallback {
	public void onTimePassed(TimerHandler pTimerHandler);
}
