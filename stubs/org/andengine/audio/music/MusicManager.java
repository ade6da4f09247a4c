package org.andengine.audio.music;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the stand-in for the game engine, which is not served here; it draws nothing.
 * The engine makes it only when its options ask for music; it keeps the tracks made with it.
 */
public class MusicManager {
	private final List<Music> mMusics = new ArrayList<Music>();

	public void add(Music pMusic) {
		mMusics.add(pMusic);
	}

	public List<Music> getMusics() {
		return mMusics;
	}
}
