package org.andengine.opengl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Part of the stand-in for the game engine, which is not served here; it draws nothing.
 * The view the game is shown in; here it only takes the touches, which LayoutGameActivity hands
 * to the engine.
 */
public class RenderSurfaceView extends View {
	public RenderSurfaceView(Context pContext, AttributeSet pAttributeSet) {
		super(pContext, pAttributeSet);
	}
}
