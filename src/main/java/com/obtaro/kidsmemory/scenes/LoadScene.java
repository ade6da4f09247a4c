/*
 * Shows a loading screen made of a background and a loading text; half a second after create, a
 * timer registered on pLocal asks Director to switch to MenuScene. Both effect methods animate
 * nothing and only report 0.3 seconds.
 */
package com.obtaro.kidsmemory.scenes;

import com.obtaro.kidsmemory.common.ObjectFactory;
import com.obtaro.kidsmemory.common.ResourcesManager;
import com.obtaro.kidsmemory.common.SmoothBackgroundSprite;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;

public class LoadScene implements IScene {
	
	private static final float WAIT_SHOW_TIME = 0.5f;

	@Override
	public void create(Scene pScene, Entity pLocal) {
		//background
		SmoothBackgroundSprite background = new SmoothBackgroundSprite(0, 0, ResourcesManager.mainBackground,
				ObjectFactory.getVertexBufferObject());
		pLocal.attachChild(background);

		//loading text
		Sprite loadingText = ObjectFactory.createSprite(80f, 320f, ResourcesManager.loadingText);
		pLocal.attachChild(loadingText);
		//wait before go to MenuScene
		pLocal.registerUpdateHandler(new TimerHandler(WAIT_SHOW_TIME, new ITimerCallback() {			
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				Director.changeScene(new MenuScene());
			}
		}));
	}

	@Override
	public float effectStartScene() {
		return 0.3f;
	}

	@Override
	public float effectEndScene() {
		return 0.3f;
	}

	/**
	 * Returning false leaves the back key unhandled by this scene.
	 */
	@Override
	public boolean systemBackPressed() {
		//should never back in this scene
		return false;
	}

}
