package org.andengine.entity.sprite;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Part of the stand-in for the game engine, which is not served here; it draws nothing.
 * Tile 0 is the normal state, tile 1 (where the region has it) pressed and tile 2 disabled. An up
 * that follows a down on the button clicks it, unless it is disabled.
 */
public class ButtonSprite extends TiledSprite {
	public interface OnClickListener {
		public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY);
	}

	private OnClickListener mOnClickListener;
	private boolean mEnabled = true;
	private boolean mPressed;

	public ButtonSprite(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}

	public void setOnClickListener(OnClickListener pOnClickListener) {
		mOnClickListener = pOnClickListener;
	}

	public void setEnabled(boolean pEnabled) {
		mEnabled = pEnabled;
		mPressed = false;
		showState();
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (mEnabled) {
			final boolean click = mPressed && pSceneTouchEvent.isActionUp();
			mPressed = pSceneTouchEvent.isActionDown()
					|| (mPressed && !pSceneTouchEvent.isActionUp() && !pSceneTouchEvent.isActionCancel());
			showState();
			if (click && mOnClickListener != null) {
				mOnClickListener.onClick(this, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		}
		return true;
	}

	private void showState() {
		if (!mEnabled && getTileCount() > 2) {
			setCurrentTileIndex(2);
		} else {
			setCurrentTileIndex(mPressed && getTileCount() > 1 ? 1 : 0);
		}
	}
}
