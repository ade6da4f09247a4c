/*
 * Persists the player's options, custom board size and per-level high score tables in one private
 * SharedPreferences file. init must be called first, because every method uses the reader and the
 * single editor created there. Each save method commits synchronously. Missing keys fall back to
 * defaults: sound on, music off, background off, 5 rows by 4 columns, and 0 for an empty score
 * slot.
 */
package com.obtaro.kidsmemory.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

@SuppressLint("CommitPrefEdits")
public final class Config {

	private static SharedPreferences mReader;
	private static Editor mWriter;
	
	public static void init(Context context){
		mReader = context.getSharedPreferences("DIV_MOB_KIDS_MEMORY_FRUIT", Context.MODE_PRIVATE);
		mWriter = mReader.edit();
	}

	public static boolean isSound(){
		return mReader.getBoolean("IS_SOUND", true);
	}
	
	public static boolean isMusic(){
		return mReader.getBoolean("IS_MUSIC", false);
	}
	
	public static boolean isBackground(){
		return mReader.getBoolean("IS_BACKGROUND", false); 
	}
	
	public static int getThemeIndex(){
		return 1;
	}
	
	public static int getCustomRows(){
		return mReader.getInt("CUSTOM_ROWS", 5);
	}
	
	public static int getCustomCols(){
		return mReader.getInt("CUSTOM_COLS", 4);
	}
	
	/**
	 * Slots are stored under keys such as HIGHSCORES_2_0 for level 2, slot 0, and a slot never
	 * written reads as 0.
	 */
	public static int[] getHighScores(int pLevelIndex){
		int[] values = new int[Globals.MAX_SCORES_SAVED];
		for(int i = 0; i < Globals.MAX_SCORES_SAVED; i++){
			values[i] = mReader.getInt("HIGHSCORES_" + pLevelIndex + "_" + i, 0);
		}
		return values;
	}
	
	public static void saveIsSound(boolean pValue){
		mWriter.putBoolean("IS_SOUND", pValue);
		mWriter.commit();
	}
	
	public static void saveIsMusic(boolean pValue){
		mWriter.putBoolean("IS_MUSIC", pValue);
		mWriter.commit();
	}
	
	public static void saveIsBackground(boolean pValue){
		mWriter.putBoolean("IS_BACKGROUND", pValue);
		mWriter.commit();
	}
	
	public static void saveThemeIndex(int pValue){
		mWriter.putInt("THEME_INDEX", pValue);
		mWriter.commit();
	}
	
	public static void saveCustomRowsCols(int pRows, int pCols){
		mWriter.putInt("CUSTOM_ROWS", pRows);
		mWriter.putInt("CUSTOM_COLS", pCols);
		mWriter.commit();
	}
	
	/**
	 * Keeps the list ascending with empty slots at the end, so lower scores rank first. For
	 * example, [10,20,30,0,0] with a new score of 25 stops the search at index 1, shifts 30 into
	 * slot 3, and gives [10,20,25,30,0]. A score larger than the last entry of a full list leaves
	 * the list unchanged.
	 */
	public static void saveHighScore(int pLevelIndex, int pNewScore){
		int[] values = getHighScores(pLevelIndex);
		
		int index;
	
		// find the last saved score that the new score is greater than (empty slots are skipped)
		for(index = Globals.MAX_SCORES_SAVED - 1; index >= 0 && (values[index] == 0 || pNewScore <= values[index]); index--){
		}

		// update new score
		if(index < Globals.MAX_SCORES_SAVED - 1){
			for(int i = Globals.MAX_SCORES_SAVED - 1; i > index; i--){
				if(i > 0) values[i] = values[i - 1];
			}
			values[index + 1] = pNewScore;
		}
		
		// save
		for(int i = 0; i < Globals.MAX_SCORES_SAVED; i++){
			mWriter.putInt("HIGHSCORES_" + pLevelIndex + "_" + i, values[i]);
		}
		
		mWriter.commit();
	}
}
