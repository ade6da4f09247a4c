package org.andengine.ui.activity;

import android.os.Bundle;

import org.andengine.opengl.view.RenderSurfaceView;

/**
 * Part of the stand-in for the game engine, which is not served here; it draws nothing.
 * A game activity whose content is the game's own layout; touches on its render view go to the
 * engine.
 */
public abstract class LayoutGameActivity extends BaseGameActivity {
	protected abstract int getLayoutID();

	protected abstract int getRenderSurfaceViewID();

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		setContentView(getLayoutID());
		final RenderSurfaceView renderSurfaceView = (RenderSurfaceView) findViewById(getRenderSurfaceViewID());
		renderSurfaceView.setOnTouchListener(mEngine);
	}
}
