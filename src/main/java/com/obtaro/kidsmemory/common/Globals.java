/*
 * Holds app-wide values: the 480 by 720 scene size, the durations of scene start and end effects,
 * and array sizes used elsewhere, such as five high score slots per level and 28 card faces per
 * theme.
 */
package com.obtaro.kidsmemory.common;

import com.obtaro.kidsmemoryfruit.LevelSettings;

import org.andengine.ui.activity.BaseGameActivity;

public class Globals {
	public static BaseGameActivity gameActivity;
	
	public static final float WIDTH = 480;
	public static final float HEIGHT = 720;
	public static final int MAX_COVER_STYLE = 3;
	public static final int MAX_THEMES = 4;
	public static final int MAX_SCORES_SAVED = 5;
	
	public static final int MAX_TYPE_CARD_INSIDE = 28;
	/**
	 * One entry per preset level, looked up by level index.
	 */
	public static final LevelSettings levelsSettings[] = {
		new LevelSettings(4, 3, 0),
		new LevelSettings(5, 4, 1),
		new LevelSettings(6, 5, 2),
	};
	
	public static final float SCENE_START_EFFECT_TIME = 0.3f;
	public static final float SCENE_END_EFFECT_TIME = 0.3f;
	

	public static final String URL_MORE_GAME = "http://www.games-studio.example";
	public static final String URL_RATE = "http://www.games-studio.example/app";
}
