/*
 * Loads the game's sound effects and looping background music from assets and plays them according
 * to the stored preferences. init must run after Config.init, because loading reads
 * Config.isMusic. It must also run before any playSound or setMusic call, since both rely on the
 * managers and context it stores.
 */
package com.obtaro.kidsmemory.common;

import android.content.Context;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.audio.sound.SoundManager;
import org.andengine.ui.activity.BaseGameActivity;

public class AudioPlayer {

	private static SoundManager mSoundManager;
	private static MusicManager mMusicManager;
	
	private static Context mContext;
	
	public static Sound soundOpenCard, soundTouch, soundCorrect, soundLevelCleared;
	private static Music musicBackground;

	public static void init(BaseGameActivity gameActivity, Context context){
		mContext = context;
		
		mSoundManager = gameActivity.getSoundManager();
		mMusicManager = gameActivity.getMusicManager();
		
		loadAll();
	}
	
	private static void loadAll(){
		try{
			soundTouch = SoundFactory.createSoundFromAsset(mSoundManager, mContext, "sfx/touch.ogg");
			soundOpenCard = SoundFactory.createSoundFromAsset(mSoundManager, mContext, "sfx/open_card.ogg");
			soundCorrect = SoundFactory.createSoundFromAsset(mSoundManager, mContext, "sfx/correct.ogg");
			soundLevelCleared = SoundFactory.createSoundFromAsset(mSoundManager, mContext, "sfx/win.ogg");
			
			setMusic(Config.isMusic());
		}catch(IOException e){
		}
	}
	
	/**
	 * Reads the sound preference on every call, so toggling it takes effect immediately without
	 * reloading anything.
	 */
	public static void playSound(Sound sound){
		if(Config.isSound()){
			sound.play();
		}
	}
	
	/**
	 * The track is created on first use and created again after it has been released. A new track
	 * starts playing at once and is then paused just below when pEnable is false.
	 */
	public static void setMusic(boolean pEnable){
		if(musicBackground == null || musicBackground.isReleased()){
			try{
				musicBackground = MusicFactory.createMusicFromAsset(mMusicManager, mContext, "sfx/background_music.ogg");
				musicBackground.setLooping(true);
				musicBackground.play();
			}catch(IOException e){
			}
		}
		
		if(pEnable) musicBackground.resume();
		else musicBackground.pause();
	}
}
