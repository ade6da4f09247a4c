package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

/**
 * Part of the stand-in for the game engine, which is not served here; it draws nothing.
 */
public class TiledTextureRegion implements ITiledTextureRegion {
	private final float mTileWidth, mTileHeight;
	private final int mTileCount;

	private TiledTextureRegion(float pTileWidth, float pTileHeight, int pTileCount) {
		mTileWidth = pTileWidth;
		mTileHeight = pTileHeight;
		mTileCount = pTileCount;
	}

	/**
	 * Cuts the pWidth x pHeight part of the texture at (pX, pY) into pColumns x pRows equal tiles.
	 */
	public static TiledTextureRegion create(ITexture pTexture, int pX, int pY, int pWidth, int pHeight, int pColumns, int pRows) {
		return new TiledTextureRegion((float) pWidth / pColumns, (float) pHeight / pRows, pColumns * pRows);
	}

	@Override
	public float getWidth() {
		return mTileWidth;
	}

	@Override
	public float getHeight() {
		return mTileHeight;
	}

	@Override
	public int getTileCount() {
		return mTileCount;
	}
}
