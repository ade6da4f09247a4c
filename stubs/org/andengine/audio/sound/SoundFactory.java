package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

/**
 * Part of the stand-in for the game engine, which is not served here; it draws nothing.
 */
public class SoundFactory {
	/**
	 * Opens the asset, so that a missing one throws IOException; sound must have been asked for.
	 */
	public static Sound createSoundFromAsset(SoundManager pSoundManager, Context pContext, String pAssetPath) throws IOException {
		if (pSoundManager == null) {
			throw new IllegalStateException("The engine options did not ask for sound");
		}
		pContext.getAssets().open(pAssetPath).close();
		return new Sound();
	}
}
