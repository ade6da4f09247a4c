package org.andengine.engine.options;

/**
 * Part of the stand-in for the game engine, which is not served here; it draws nothing.
 * Whether the engine makes a sound manager and a music manager.
 */
public class AudioOptions {
	private boolean mNeedsSound;
	private boolean mNeedsMusic;

	public void setNeedsSound(boolean pNeedsSound) {
		mNeedsSound = pNeedsSound;
	}

	public void setNeedsMusic(boolean pNeedsMusic) {
		mNeedsMusic = pNeedsMusic;
	}

	public boolean needsSound() {
		return mNeedsSound;
	}

	public boolean needsMusic() {
		return mNeedsMusic;
	}
}
