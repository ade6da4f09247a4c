package org.andengine.opengl.texture;

/**
 * Part of the stand-in for the game engine, which is not served here; it draws nothing.
 * How a renderer filters and blends a texture; nothing is drawn here, so the options only name
 * themselves.
 */
public class TextureOptions {
	public static final TextureOptions BILINEAR = new TextureOptions();
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();
}
