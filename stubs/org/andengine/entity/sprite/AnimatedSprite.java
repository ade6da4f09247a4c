package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Part of the stand-in for the game engine, which is not served here; it draws nothing.
 * A tiled sprite that steps through its tiles, a frame duration each.
 */
public class AnimatedSprite extends TiledSprite {
	private long mFrameDuration;
	private boolean mLoop;
	private float mAnimationSeconds = -1;

	public AnimatedSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public void animate(long pFrameDurationEach, boolean pLoop) {
		mFrameDuration = pFrameDurationEach;
		mLoop = pLoop;
		mAnimationSeconds = 0;
		setCurrentTileIndex(0);
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		if (mAnimationSeconds >= 0) {
			mAnimationSeconds += pSecondsElapsed;
			final int frame = (int) (mAnimationSeconds * 1000 / mFrameDuration);
			setCurrentTileIndex(mLoop ? frame % getTileCount() : Math.min(frame, getTileCount() - 1));
		}
	}
}
