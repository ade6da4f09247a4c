package org.andengine.opengl.font;

/**
 * Part of the stand-in for the game engine, which is not served here; it draws nothing.
 * The engine's font manager; with no renderer it has nothing to keep.
 */
public class FontManager {
}
