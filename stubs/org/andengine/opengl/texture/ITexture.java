package org.andengine.opengl.texture;

/**
 * Part of the stand-in for the game engine, which is not served here; it draws nothing.
 */
public interface ITexture {
	public int getWidth();

	public int getHeight();

	/**
	 * Puts the texture on a renderer; there is none here.
	 */
	public void load();
}
