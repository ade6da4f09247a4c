/*
 * Defers scene graph removals to the engine's update thread, so entities are not detached while
 * that thread is walking the scene. init must be given the engine before any call.
 */
package com.obtaro.kidsmemory.common;

import org.andengine.engine.Engine;
import org.andengine.entity.Entity;

public class Util {
	private static Engine mEngine;
	
	public static void init(Engine engine){
		mEngine = engine;
	}
	
	public static void safeDetach(final Entity pEntity){
		mEngine.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				pEntity.detachSelf();
			}
		});
	}
	
	/**
	 * Skips null entries and entities with no parent, so entities that were already removed can
	 * still be passed.
	 */
	public static void safeDetach(final Entity... pEntities){
		mEngine.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				for(int i = 0; i < pEntities.length; i++){
					if(pEntities[i] == null) continue;

					if(pEntities[i].getParent() != null){
						pEntities[i].detachSelf();
					}
				}
			}
		});
	}

	public static void safeDetachChildren(final Entity pEntity){
		mEngine.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				pEntity.detachChildren();
			}
		});
	}
}
