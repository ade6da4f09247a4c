package org.andengine.audio.sound;

/**
 * Part of the stand-in for the game engine, which is not served here; it draws nothing.
 * A short sound. Nothing is heard here: a play is only counted, as the sound device's part.
 */
public class Sound {
	private int mPlayCount;

	public void play() {
		mPlayCount++;
	}

	public int getPlayCount() {
		return mPlayCount;
	}
}
