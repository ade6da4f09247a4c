package org.andengine.opengl.texture;

/**
 * Part of the stand-in for the game engine, which is not served here; it draws nothing.
 * Keeps the textures loaded on a renderer; there is none here.
 */
public class TextureManager {
}
