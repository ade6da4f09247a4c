package com.obtaro.kidsmemory.scenes;

import com.obtaro.kidsmemory.common.Util;
import com.obtaro.kidsmemoryfruit.KidsMemoryActivity;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;

/**
 * This class controls all aspects of the game flow. It holds the scene Entity
 * attached to the Main Scene and a Timer (UpdateHandler) to switch between old
 * and new scenes.
 */
public class Director {

	private static Scene mMainScene;
	private static Entity mDirectorEntity;

	private static IScene mCurrentScene;
	private static Entity mCurrentSceneEntity;

	public static KidsMemoryActivity mGameActivity;
	
	private static boolean mIsChangingScene = false;

	public static Scene getAndEngineScene() {
		return mMainScene;
	}

	public static void init(KidsMemoryActivity pGameActivity) {
		mGameActivity = pGameActivity;
		mMainScene = new Scene();
		mDirectorEntity = new Entity();
		mMainScene.attachChild(mDirectorEntity);
	}

	/**
	 * Every scene shares mMainScene, so its touch areas are cleared here and the next scene
	 * registers its own in create.
	 */
	public static void changeScene(final IScene pNextScene) {
		// clear every hook to reset current scene
		mMainScene.clearEntityModifiers();
		mMainScene.clearTouchAreas();
		mMainScene.clearUpdateHandlers();

		// Removing update handlers also cancels the timer of a pending changeScene, so with rapid
		// calls only the last target is created.
		mDirectorEntity.clearEntityModifiers();
		mDirectorEntity.clearUpdateHandlers();

		// do animation of current scene, get time of end animation
		float endTime = 0.1f;
		// With no current scene there is no exit animation, so the switch fires after 0.1s.
		if (mCurrentScene != null) {
			endTime = mCurrentScene.effectEndScene();
			// The back key is swallowed from here until the next scene has been created.
			mIsChangingScene = true;
		}

		// wait end of animation (or just fire asap)
		mDirectorEntity.registerUpdateHandler(new TimerHandler(endTime,
				new ITimerCallback() {
					@Override
					public void onTimePassed(final TimerHandler pTimerHandler) {

						// clear current
						if (mCurrentSceneEntity != null) {
							mCurrentSceneEntity.clearEntityModifiers();
							mCurrentSceneEntity.clearUpdateHandlers();
							mCurrentSceneEntity.setVisible(false);
							Util.safeDetachChildren(mCurrentSceneEntity);
							Util.safeDetach(mCurrentSceneEntity);
						}

						// set next scene
						if (pNextScene != null) {
							mCurrentScene = pNextScene;
							mCurrentSceneEntity = new Entity();
							mDirectorEntity.attachChild(mCurrentSceneEntity);
							mCurrentScene.create(mMainScene,
									mCurrentSceneEntity);
							mCurrentScene.effectStartScene();
							mIsChangingScene = false;
						} else {
							// A null next scene ends the activity instead of showing a scene.
							mGameActivity.finish();
						}
					}
				}));

	}
	
	/**
	 * Returning true means the back key was consumed.
	 */
	public static boolean systemBackPressed() {
		// Swallow the back key while the scene is changing.
		if (mIsChangingScene)
			return true;

		// ... else let currentScene to decide what to do
		if (mCurrentScene != null)
			return mCurrentScene.systemBackPressed();
		return false;
	}
}
