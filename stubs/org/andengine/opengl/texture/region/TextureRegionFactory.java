package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

/**
 * Part of the stand-in for the game engine, which is not served here; it draws nothing.
 */
public class TextureRegionFactory {
	/**
	 * The whole texture as one region.
	 */
	public static ITextureRegion extractFromTexture(ITexture pTexture) {
		return TiledTextureRegion.create(pTexture, 0, 0, pTexture.getWidth(), pTexture.getHeight(), 1, 1);
	}
}
