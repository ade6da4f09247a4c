package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Part of the stand-in for the game engine, which is not served here; it draws nothing.
 * A sprite that shows one tile of its region at a time; a plain region is one tile.
 */
public class TiledSprite extends Sprite {
	private final int mTileCount;
	private int mCurrentTileIndex;

	public TiledSprite(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		mTileCount = (pTextureRegion instanceof ITiledTextureRegion) ? ((ITiledTextureRegion) pTextureRegion).getTileCount() : 1;
	}

	public int getTileCount() {
		return mTileCount;
	}

	public int getCurrentTileIndex() {
		return mCurrentTileIndex;
	}

	public void setCurrentTileIndex(int pCurrentTileIndex) {
		mCurrentTileIndex = pCurrentTileIndex;
	}
}
