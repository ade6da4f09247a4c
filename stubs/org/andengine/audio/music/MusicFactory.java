package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

/**
 * Part of the stand-in for the game engine, which is not served here; it draws nothing.
 */
public class MusicFactory {
	/**
	 * Opens the asset, so that a missing one throws IOException; music must have been asked for.
	 */
	public static Music createMusicFromAsset(MusicManager pMusicManager, Context pContext, String pAssetPath) throws IOException {
		if (pMusicManager == null) {
			throw new IllegalStateException("The engine options did not ask for music");
		}
		pContext.getAssets().open(pAssetPath).close();
		return new Music();
	}
}
