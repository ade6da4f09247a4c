/*
 * Draws a sprite with standard alpha blending and with dithering enabled, which reduces visible
 * color banding in large images such as backgrounds.
 */
package com.obtaro.kidsmemory.common;

import android.opengl.GLES20;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class SmoothBackgroundSprite extends Sprite {
	
	public SmoothBackgroundSprite(final float pX, final float pY, final float pWidth, final float pHeight, final ITextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager);
		
		// Uses source alpha over one minus source alpha, so the texture's alpha decides how much
		// of what lies beneath shows through.
		setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
	}

	public SmoothBackgroundSprite(final float pX, final float pY, final ITextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		
		setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
	}

	@Override
	protected void preDraw(final GLState pGLState, final Camera pCamera) {
		// Dithering is switched on before the parent draws and is not turned off afterward, so it
		// stays enabled in the GL state for later draws.
		pGLState.enableDither();

		super.preDraw(pGLState, pCamera);
	}
}
