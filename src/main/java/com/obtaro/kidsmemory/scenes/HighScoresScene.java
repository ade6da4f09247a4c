/*
 * Builds the high-score screen: a black background, a dialog, a tiled bar strip, three level
 * buttons, a column of score texts, a title and an OK button. create must run before any other
 * method, because it assigns every field that the other methods use. Each level button calls
 * showHighScores with its index, which reads that level's scores from Config and redraws the
 * texts. The effect methods animate the widgets in and out over 0.3 seconds, and both OK and the
 * system Back button go to MenuScene.
 */
package com.obtaro.kidsmemory.scenes;

import com.obtaro.kidsmemory.common.AudioPlayer;
import com.obtaro.kidsmemory.common.Config;
import com.obtaro.kidsmemory.common.Globals;
import com.obtaro.kidsmemory.common.ObjectFactory;
import com.obtaro.kidsmemory.common.ResourcesManager;
import com.obtaro.kidsmemory.common.SmoothBackgroundSprite;

import org.andengine.entity.Entity;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.util.color.Color;

/**
 * Display the best scores in each level.
 */
public class HighScoresScene implements IScene {
	private ButtonSprite mEasyButton;
	private ButtonSprite mMediumButton;
	private ButtonSprite mHardButton;
	private ButtonSprite mOkButton;
	private Sprite mTitle;
	/**
	 * Holds one Text per saved score. Every slot is filled in create, and both showHighScores and
	 * effectEndScene index all of them.
	 */
	private Text[] scoresText = new Text[Globals.MAX_SCORES_SAVED];
	/**
	 * Its tile index is set to the selected level index, 0 to 2, in showHighScores.
	 */
	private TiledSprite levelBars;
	
	
	/** 
	 * @see com.obtaro.kidsmemory.scenes.IScene#create(org.andengine.entity.scene.Scene, org.andengine.entity.Entity)
	 */
	@Override
	public void create(final Scene pScene, final Entity pLocal) {
		final SmoothBackgroundSprite background = new SmoothBackgroundSprite(0, 0, ResourcesManager.blackBackground, ObjectFactory.getVertexBufferObject());
		pLocal.attachChild(background);
		
		// Create dialog background.
		final SmoothBackgroundSprite dlg = new SmoothBackgroundSprite(15, 140, ResourcesManager.dialogHighScores, ObjectFactory.getVertexBufferObject());
		pLocal.attachChild(dlg);
		
		// Create level bars.
		levelBars = new TiledSprite(0, 145, ResourcesManager.highScoresLevelBars, ObjectFactory.getVertexBufferObject());
		pLocal.attachChild(levelBars);
		
		// Create main buttons.
		mEasyButton = new ButtonSprite(45, 190, ResourcesManager.highScoresLevelEasy, ObjectFactory.getVertexBufferObject());
		mEasyButton.setOnClickListener(new ButtonSprite.OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				showHighScores(0);
				AudioPlayer.playSound(AudioPlayer.soundTouch);
			}
		});
		pLocal.attachChild(mEasyButton);
		pScene.registerTouchArea(mEasyButton);
		
		mMediumButton = new ButtonSprite(173, 170, ResourcesManager.highScoresLevelMedium, ObjectFactory.getVertexBufferObject());
		mMediumButton.setOnClickListener(new ButtonSprite.OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				showHighScores(1);
				AudioPlayer.playSound(AudioPlayer.soundTouch);
			}
		});
		pLocal.attachChild(mMediumButton);
		pScene.registerTouchArea(mMediumButton);
		
		mHardButton = new ButtonSprite(295, 180, ResourcesManager.highScoresLevelHard, ObjectFactory.getVertexBufferObject());
		mHardButton.setOnClickListener(new ButtonSprite.OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				showHighScores(2);
				AudioPlayer.playSound(AudioPlayer.soundTouch);
			}
		});
		pLocal.attachChild(mHardButton);
		pScene.registerTouchArea(mHardButton);
		
		// Create scores' texts.
		for (int i = 0; i < Globals.MAX_SCORES_SAVED; ++i) {
			// This starting position is temporary; showHighScores moves each text so that its
			// center sits at x 245, with rows 49 apart starting at y 280.
			scoresText[i] = new Text(245, 280 + i * 49, ResourcesManager.fontNormal, "-----", ObjectFactory.getVertexBufferObject());
			// The red shade darkens by 0.05 per row, so row 0 is 0.9 and row 2 is 0.8.
			scoresText[i].setColor(new Color(0.9f - i * 0.05f, 0f, 0f));
			pLocal.attachChild(scoresText[i]);
		}

		// Create title.
		mTitle = ObjectFactory.createSprite(40, 70, ResourcesManager.highScoresTitle);
		pLocal.attachChild(mTitle);
		
		// Create OK button.
		mOkButton = ObjectFactory.createButton(170, 500, ResourcesManager.okButton);
		mOkButton.setOnClickListener(new ButtonSprite.OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				Director.changeScene(new MenuScene());
				AudioPlayer.playSound(AudioPlayer.soundTouch);
			}
		});
		pScene.registerTouchArea(mOkButton);
		pLocal.attachChild(mOkButton);
		
		// Shows level 0, the same level as the easy button, so the texts never stay as
		// placeholders. This call must come after scoresText and levelBars are created.
		showHighScores(0);
	}
	
	/**
	 * Show the high scores in a specific level.
	 * @param pLevelIndex: The selected level.
	 */
	private void showHighScores(final int pLevelIndex) {
		// The loop below reads scores[i] for every i below MAX_SCORES_SAVED, so the returned array
		// must be at least that long.
		int[] scores = Config.getHighScores(pLevelIndex);
		
		levelBars.setCurrentTileIndex(pLevelIndex);
		
		for (int i = 0; i < Globals.MAX_SCORES_SAVED; ++i) {
			final Text t = scoresText[i];
			
			// Set the text value.
			if (scores[i] == 0) {
				// A stored 0 counts as an empty slot and is shown as "--".
				t.setText("--");
			} else {
				// After setText, the width reflects the new string, and the centering below uses
				// it. For example, a 40-wide text in row 1 gets x = 245 - 20 = 225 and is centered
				// on y = 329.
				t.setText(String.valueOf(scores[i]));
			}
			
			// Center the text.
			t.setPosition(245 - t.getWidth() / 2, 280 + i * 49 - t.getHeight() / 2);
			
			// Scales Y from 0 to 1 while X stays 1, so the new values unroll vertically each time
			// the level changes.
			t.registerEntityModifier(new ScaleModifier(0.3f, 1, 1, 0, 1));
		}
	}
	
	/** 
	 * @see com.obtaro.kidsmemory.scenes.IScene#effectStartScene()
	 */
	@Override
	public float effectStartScene() {
		// Slides the title down from y -140 to its create-time y; effectEndScene reverses this.
		mTitle.registerEntityModifier(new MoveYModifier(0.3f, -140f, mTitle.getY()));
		mOkButton.registerEntityModifier(new ScaleModifier(0.3f, 1, 1, 0, 1));
		// The level buttons grow only horizontally, while the OK button above grows only
		// vertically.
		mEasyButton.registerEntityModifier(new ScaleModifier(0.3f, 0, 1, 1, 1));
		mMediumButton.registerEntityModifier(new ScaleModifier(0.3f, 0, 1, 1, 1));
		mHardButton.registerEntityModifier(new ScaleModifier(0.3f, 0, 1, 1, 1));
		return 0.3f;
	}
	
	/** 
	 * @see com.obtaro.kidsmemory.scenes.IScene#effectEndScene()
	 */
	@Override
	public float effectEndScene() {
		mTitle.registerEntityModifier(new MoveYModifier(0.3f, mTitle.getY(), -140f));
		mOkButton.registerEntityModifier(new ScaleModifier(0.3f, 1, 1, 1, 0));
		mEasyButton.registerEntityModifier(new ScaleModifier(0.3f, 1, 0, 1, 1));
		mMediumButton.registerEntityModifier(new ScaleModifier(0.3f, 1, 0, 1, 1));
		mHardButton.registerEntityModifier(new ScaleModifier(0.3f, 1, 0, 1, 1));
		
		// Only the end effect scales the score texts, because the start relies on the scale-in
		// that create already triggered through showHighScores(0).
		for (int i = 0; i < Globals.MAX_SCORES_SAVED; ++i) {
			scoresText[i].registerEntityModifier(new ScaleModifier(0.3f, 1, 1, 1, 0));
		}
		
		return 0.3f;
	}
	
	/** 
	 * @see com.obtaro.kidsmemory.scenes.IScene#systemBackPressed()
	 */
	@Override
	public boolean systemBackPressed() {
		// Back leads to the same menu as the OK button, and returning true marks the press as
		// handled.
		Director.changeScene(new MenuScene());
		return true;
	}
}
