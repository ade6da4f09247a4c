package com.obtaro.kidsmemory.scenes;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;

/**
 * A screen's lifecycle: create, entry effect, exit effect, and system back handling. Effect
 * methods return their duration in seconds.
 */
public interface IScene {
	/**
	 * Create the scene's objects.
	 */
	public void create(Scene pScene, Entity pLocal);

	/**
	 * Start the special effect when the scene begins.
	 * @return: Effect time.
	 */
	public float effectStartScene();

	/**
	 * Start the special effect when the scene ends.
	 * @return: Effect time.
	 */
	public float effectEndScene();

	/**
	 * Do something when the system Back button is pressed. 
	 */
	public boolean systemBackPressed();
}
