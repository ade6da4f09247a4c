/*
 * Presents the difficulty choice: create lays out easy, medium and hard buttons that each start a
 * GameScene with entries 0, 1 and 2 of Globals.levelsSettings, a custom button that opens
 * CustomScene, and a back button to MenuScene. Every button is attached to pLocal so it is drawn
 * and registered on pScene so it receives touches. The effect methods unfold the four choice
 * buttons vertically and slide the back button in from, or out to, the lower left, each over 0.3
 * seconds. create must run first, because the effects use the fields it sets.
 */
package com.obtaro.kidsmemory.scenes;

import com.obtaro.kidsmemory.common.AudioPlayer;
import com.obtaro.kidsmemory.common.Globals;
import com.obtaro.kidsmemory.common.ObjectFactory;
import com.obtaro.kidsmemory.common.ResourcesManager;
import com.obtaro.kidsmemory.common.SmoothBackgroundSprite;

import org.andengine.entity.Entity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.ButtonSprite.OnClickListener;

public class LevelSelectScene implements IScene {
	private ButtonSprite mBackButton;
	private ButtonSprite mEasyButton;
	private ButtonSprite mMediumButton;
	private ButtonSprite mHardButton;
	private ButtonSprite mCustomButton;
	
	@Override
	public void create(Scene pScene, Entity pLocal) {
		//background
		SmoothBackgroundSprite background = new SmoothBackgroundSprite(0, 0, ResourcesManager.mainBackground,
				ObjectFactory.getVertexBufferObject());
		pLocal.attachChild(background);
		//easy
		mEasyButton = ObjectFactory.createButton(140f, 100f, ResourcesManager.easyButton);
		mEasyButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// The array element itself is handed over; no new settings object is built here.
				Director.changeScene(new GameScene(Globals.levelsSettings[0]));
				AudioPlayer.playSound(AudioPlayer.soundTouch);
			}
		});
		pLocal.attachChild(mEasyButton);
		pScene.registerTouchArea(mEasyButton);
		//medium
		mMediumButton = ObjectFactory.createButton(140f, 220f, ResourcesManager.mediumButton);
		mMediumButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				Director.changeScene(new GameScene(Globals.levelsSettings[1]));
				AudioPlayer.playSound(AudioPlayer.soundTouch);
			}
		});
		pLocal.attachChild(mMediumButton);
		pScene.registerTouchArea(mMediumButton);
		//hard
		mHardButton = ObjectFactory.createButton(140f, 340f, ResourcesManager.hardButton);
		mHardButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				Director.changeScene(new GameScene(Globals.levelsSettings[2]));
				AudioPlayer.playSound(AudioPlayer.soundTouch);
			}
		});
		pLocal.attachChild(mHardButton);
		pScene.registerTouchArea(mHardButton);
		//custom
		mCustomButton = ObjectFactory.createButton(140f, 460f, ResourcesManager.customButton);
		mCustomButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// No level settings are passed; CustomScene is built with its no-argument
				// constructor.
				Director.changeScene(new CustomScene());
				AudioPlayer.playSound(AudioPlayer.soundTouch);
			}
		});
		pLocal.attachChild(mCustomButton);
		pScene.registerTouchArea(mCustomButton);
		//back button
		mBackButton = ObjectFactory.createButton(0f, 670f, ResourcesManager.backButton);
		mBackButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				Director.changeScene(new MenuScene());
				AudioPlayer.playSound(AudioPlayer.soundTouch);
			}
		});
		pLocal.attachChild(mBackButton);
		pScene.registerTouchArea(mBackButton);	
	}

	/**
	 * ScaleModifier arguments are duration, fromX, toX, fromY and toY, so each button keeps full
	 * width and grows from zero height to full height.
	 */
	@Override
	public float effectStartScene() {
		//buttons
		mEasyButton.registerEntityModifier(new ScaleModifier(0.3f, 1, 1, 0, 1)); 
		mMediumButton.registerEntityModifier(new ScaleModifier(0.3f, 1, 1, 0, 1)); 
		mHardButton.registerEntityModifier(new ScaleModifier(0.3f, 1, 1, 0, 1)); 
		mCustomButton.registerEntityModifier(new ScaleModifier(0.3f, 1, 1, 0, 1));
		//back button
		mBackButton.registerEntityModifier(new MoveModifier(0.3f,
				- 100, mBackButton.getX(), 
				720, mBackButton.getY()));
		
		return 0.3f;
	}

	/**
	 * Reverses the opening: heights collapse from 1 to 0, and the back button moves from where it
	 * is toward (-100, 720).
	 */
	@Override
	public float effectEndScene() {
		//buttons
		mEasyButton.registerEntityModifier(new ScaleModifier(0.3f, 1, 1, 1, 0)); 
		mMediumButton.registerEntityModifier(new ScaleModifier(0.3f, 1, 1, 1, 0)); 
		mHardButton.registerEntityModifier(new ScaleModifier(0.3f, 1, 1, 1, 0)); 
		mCustomButton.registerEntityModifier(new ScaleModifier(0.3f, 1, 1, 1, 0));
		//back button
		mBackButton.registerEntityModifier(new MoveModifier(0.3f,
				mBackButton.getX(), - 100, 
				mBackButton.getY(), 720));
		
		return 0.3f;
	}

	@Override
	public boolean systemBackPressed() {
		// Same route as the back button, without the touch sound.
		Director.changeScene(new MenuScene());
		return true;
	}

}
