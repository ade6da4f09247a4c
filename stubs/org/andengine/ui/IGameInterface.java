package org.andengine.ui;

import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;

/**
 * Part of the stand-in for the game engine, which is not served here; it draws nothing.
 * What a game gives the engine's activity: its options, then its resources, scene and the
 * scene's content, each step begun when the previous one's callback is called.
 */
public interface IGameInterface {
	public EngineOptions onCreateEngineOptions();

	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception;

	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) throws Exception;

	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception;

	public interface OnCreateResourcesCallback {
		public void onCreateResourcesFinished();
	}

	public interface OnCreateSceneCallback {
		public void onCreateSceneFinished(Scene pScene);
	}

	public interface OnPopulateSceneCallback {
		public void onPopulateSceneFinished();
	}
}
