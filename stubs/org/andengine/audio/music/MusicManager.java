package org.andengine.audio.music;

/**
 * Part of the stand-in for the game engine, which is not served here; it draws nothing.
 * The engine makes it only when its options ask for music.
 */
public class MusicManager {
}
