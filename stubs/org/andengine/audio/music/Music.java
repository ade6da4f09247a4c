package org.andengine.audio.music;

/**
 * Part of the stand-in for the game engine, which is not served here; it draws nothing.
 * A music track. Nothing is heard here: it keeps the state a player would have.
 */
public class Music {
	private boolean mPlaying;
	private boolean mLooping;

	public void play() {
		mPlaying = true;
	}

	public void pause() {
		mPlaying = false;
	}

	public void resume() {
		mPlaying = true;
	}

	public boolean isPlaying() {
		return mPlaying;
	}

	public void setLooping(boolean pLooping) {
		mLooping = pLooping;
	}

	public boolean isLooping() {
		return mLooping;
	}

	/**
	 * Nothing here releases a track.
	 */
	public boolean isReleased() {
		return false;
	}
}
