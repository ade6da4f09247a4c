package org.andengine.opengl.texture.region;

/**
 * Part of the stand-in for the game engine, which is not served here; it draws nothing.
 * A region cut into equal tiles; its width and height are a tile's.
 */
public interface ITiledTextureRegion extends ITextureRegion {
	public int getTileCount();
}
