package org.andengine.opengl.texture.region;

/**
 * Part of the stand-in for the game engine, which is not served here; it draws nothing.
 */
public interface ITextureRegion {
	public float getWidth();

	public float getHeight();
}
