package org.andengine.entity.scene;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

/**
 * Part of the stand-in for the game engine, which is not served here; it draws nothing.
 * The root of the tree. A touch goes to the registered areas that contain it, the last registered
 * first, until one takes it. With binding on, the moves and the up that follow a taken down go to
 * the area that took it.
 */
public class Scene extends Entity {
	private final ArrayList<Sprite> mTouchAreas = new ArrayList<Sprite>();
	private boolean mTouchAreaBindingOnActionDownEnabled;
	private Sprite mBoundTouchArea;

	public void registerTouchArea(Sprite pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public void clearTouchAreas() {
		mTouchAreas.clear();
		mBoundTouchArea = null;
	}

	public void setTouchAreaBindingOnActionDownEnabled(boolean pEnabled) {
		mTouchAreaBindingOnActionDownEnabled = pEnabled;
	}

	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		final float x = pSceneTouchEvent.getX();
		final float y = pSceneTouchEvent.getY();
		if (mBoundTouchArea != null && !pSceneTouchEvent.isActionDown()) {
			final Sprite bound = mBoundTouchArea;
			if (pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionCancel()) {
				mBoundTouchArea = null;
			}
			final float[] local = bound.convertSceneToLocalCoordinates(x, y);
			return bound.onAreaTouched(pSceneTouchEvent, local[0], local[1]);
		}
		final ArrayList<Sprite> touchAreas = new ArrayList<Sprite>(mTouchAreas);
		for (int i = touchAreas.size() - 1; i >= 0; i--) {
			final Sprite area = touchAreas.get(i);
			if (area.contains(x, y)) {
				final float[] local = area.convertSceneToLocalCoordinates(x, y);
				if (area.onAreaTouched(pSceneTouchEvent, local[0], local[1])) {
					if (mTouchAreaBindingOnActionDownEnabled && pSceneTouchEvent.isActionDown()) {
						mBoundTouchArea = area;
					}
					return true;
				}
			}
		}
		return false;
	}
}
