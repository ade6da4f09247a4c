/*
 * Shows the end-of-level result: create draws a dialog with a one-shot animated title, plays the
 * level-cleared sound and zooms the click count into place. Its menu and replay buttons lead to
 * level selection or to a new GameScene built from the same LevelSettings. The click count and
 * settings given to the constructor are passed to Config.saveHighScore, keyed by coverStyleIndex,
 * on each way out of the scene. Both buttons also call showAdmob on the activity held by Director
 * before switching scenes; the system back key saves and leaves without that call.
 */
package com.obtaro.kidsmemory.scenes;

import com.obtaro.kidsmemory.common.AudioPlayer;
import com.obtaro.kidsmemory.common.Config;
import com.obtaro.kidsmemory.common.ObjectFactory;
import com.obtaro.kidsmemory.common.ResourcesManager;
import com.obtaro.kidsmemory.common.SmoothBackgroundSprite;
import com.obtaro.kidsmemoryfruit.LevelSettings;

import org.andengine.entity.Entity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.ButtonSprite.OnClickListener;
import org.andengine.entity.text.Text;
import org.andengine.util.color.Color;

public class LevelClearedScene implements IScene {

	/**
	 * Duration in seconds of the click-count zoom and slide started in create.
	 */
	private static final float SHOW_SCORE_TIME = 1f;
	
	private AnimatedSprite mTitle;
	
	private ButtonSprite mMenuButton;
	private ButtonSprite mReplayButton;
	/**
	 * Number of clicks the finished game took; it is displayed as the score and passed to
	 * saveHighScore.
	 */
	int mClicks;
	LevelSettings mLevelSettings;



	/**
	 * Only stores the result; nothing is drawn or played until create runs.
	 */
	public LevelClearedScene(int pClicks, LevelSettings pLevelSettings){
		mClicks = pClicks;
		mLevelSettings = pLevelSettings;
	}
	
	@Override
	public void create(Scene pScene, Entity pLocal) {
		//background
		SmoothBackgroundSprite background = new SmoothBackgroundSprite(0, 0, ResourcesManager.blackBackground,
				ObjectFactory.getVertexBufferObject());
		pLocal.attachChild(background);
		//dialog background
		SmoothBackgroundSprite dlg = new SmoothBackgroundSprite(30f, 200f, ResourcesManager.dialogLevelCleared,
				ObjectFactory.getVertexBufferObject());
		pLocal.attachChild(dlg);
		//title
		mTitle = new AnimatedSprite(25f, 160f, ResourcesManager.levelClearedTitle,
				ObjectFactory.getVertexBufferObject());
		// Each frame lasts 100 ms, and false turns looping off, so the title animation plays once
		// and stops.
		mTitle.animate(100, false);
		pLocal.attachChild(mTitle);
		//Play sound
		AudioPlayer.playSound(AudioPlayer.soundLevelCleared);
		//menu button
		mMenuButton = ObjectFactory.createButton(120f, 410f, ResourcesManager.menuButton);
		mMenuButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				//show ad
				Director.mGameActivity.showAdmob();
				//update highscore
				Config.saveHighScore(mLevelSettings.coverStyleIndex, mClicks);
				//go to level select
				Director.changeScene(new LevelSelectScene());
				AudioPlayer.playSound(AudioPlayer.soundTouch);
			}
		});
		pScene.registerTouchArea(mMenuButton);
		pLocal.attachChild(mMenuButton);
		//replay button
		mReplayButton = ObjectFactory.createButton(280f, 410f, ResourcesManager.replayButton);
		mReplayButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				//show ad
				Director.mGameActivity.showAdmob();
				//update highscore
				Config.saveHighScore(mLevelSettings.coverStyleIndex, mClicks);
				//replay the same level
				Director.changeScene(new GameScene (mLevelSettings));
				AudioPlayer.playSound(AudioPlayer.soundTouch);
			}
		});
		pScene.registerTouchArea(mReplayButton);
		pLocal.attachChild(mReplayButton);
		//show clicks
		Text clicksText = new Text(250f, 285f, ResourcesManager.fontLarge, String.valueOf(mClicks),
				ObjectFactory.getVertexBufferObject());
		// Color components are red, green and blue in the range 0 to 1, here (1, 0, 0.5).
		clicksText.setColor(new Color(1f, 0f, 0.5f)); 
		pLocal.attachChild(clicksText);
		// scale and move effect
		clicksText.registerEntityModifier(new ParallelEntityModifier(
				new ScaleModifier(SHOW_SCORE_TIME, 4, 1), 
				new MoveModifier(SHOW_SCORE_TIME, 200f, 250f, 800f, 285f)));
	}

	@Override
	public float effectStartScene() {
		//title
		mTitle.registerEntityModifier(new MoveYModifier(0.3f, - 120, mTitle.getY()));
		//menu button
		mMenuButton.registerEntityModifier(new ScaleModifier(0.3f, 0, 1, 1, 1)); 
		//replay button
		mReplayButton.registerEntityModifier(new ScaleModifier(0.3f, 0, 1, 1, 1));

		return 0.3f;
	}

	@Override
	public float effectEndScene() {
		//title
		mTitle.registerEntityModifier(new MoveYModifier(0.3f, mTitle.getY(), - 120));
		//menu button
		mMenuButton.registerEntityModifier(new ScaleModifier(0.3f, 1, 0, 1, 1)); 
		//replay button
		mReplayButton.registerEntityModifier(new ScaleModifier(0.3f, 1, 0, 1, 1));
		return 0.3f;
	}

	/**
	 * Saves the score as the buttons do, but calls no ad, then returns to level selection.
	 */
	@Override
	public boolean systemBackPressed() {
		Config.saveHighScore(mLevelSettings.coverStyleIndex, mClicks);
		Director.changeScene(new LevelSelectScene());
		return true;
	}
}
