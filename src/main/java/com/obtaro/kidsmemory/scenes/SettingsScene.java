/*
 * Shows a settings dialog with three two-tile checkboxes for sound, music and background, plus OK
 * and Cancel buttons. Each checkbox starts on tile 1 when Config reports that option on, and a tap
 * flips it between tiles 0 and 1 without saving. OK writes the three tile states to Config and
 * returns to the menu, while Cancel only restores music playback from the saved Config value. Only
 * the music box applies its change at once, so Cancel has to undo it. The start and end effects
 * read the fields that create fills, so create must run first.
 */
package com.obtaro.kidsmemory.scenes;

import com.obtaro.kidsmemory.common.AudioPlayer;
import com.obtaro.kidsmemory.common.Config;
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
import org.andengine.input.touch.TouchEvent;

public class SettingsScene implements IScene {

	/**
	 * Title sprite kept so the start and end effects can slide it vertically.
	 */
	private Sprite mTitle;

	/**
	 * Tile index 1 means the option is on and 0 means off; these indexes are the only record of
	 * the user's choices until OK is pressed.
	 */
	private TiledSprite mSoundCheckBox;
	private TiledSprite mMusicCheckBox;
	private TiledSprite mBackgroundCheckBox;

	private ButtonSprite mOkButton;
	private ButtonSprite mCancelButton;

	@Override
	public void create(Scene pScene, Entity pLocal) {
		// Add background
		SmoothBackgroundSprite background = new SmoothBackgroundSprite(0, 0,
				ResourcesManager.blackBackground,
				ObjectFactory.getVertexBufferObject());
		pLocal.attachChild(background);

		// Add dialogSettings
		SmoothBackgroundSprite dlg = new SmoothBackgroundSprite(15, 140,
				ResourcesManager.dialogSettings,
				ObjectFactory.getVertexBufferObject());
		pLocal.attachChild(dlg);

		// Add title
		mTitle = ObjectFactory.createSprite(60, 80, ResourcesManager.settingsTitle);
		pLocal.attachChild(mTitle);

		// Add checkbox
		mSoundCheckBox = new TiledSprite(220, 205, ResourcesManager.checkBox,
				ObjectFactory.getVertexBufferObject()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					// Adding one modulo 2 flips the tile, so 0 becomes 1 and 1 becomes 0. Only the
					// action-down event toggles, so one tap flips once even though the move and up
					// events also arrive and are consumed by returning true.
					setCurrentTileIndex((getCurrentTileIndex() + 1) % 2);
					AudioPlayer.playSound(AudioPlayer.soundTouch);
				}
				return true;
			}
		};
		// Tile 0 is the starting tile, so only an enabled option needs setting.
		if (Config.isSound()) {
			mSoundCheckBox.setCurrentTileIndex(1);
		}
		pLocal.attachChild(mSoundCheckBox);
		pScene.registerTouchArea(mSoundCheckBox);

		mMusicCheckBox = new TiledSprite(220, 305, ResourcesManager.checkBox,
				ObjectFactory.getVertexBufferObject()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					setCurrentTileIndex((getCurrentTileIndex() + 1) % 2);
					// Music is switched right away to preview the choice, instead of playing the
					// touch sound as the other two boxes do.
					AudioPlayer.setMusic(getCurrentTileIndex() == 1);
				}
				return true;
			}
		};
		if (Config.isMusic()) {
			mMusicCheckBox.setCurrentTileIndex(1);
		}
		pLocal.attachChild(mMusicCheckBox);
		pScene.registerTouchArea(mMusicCheckBox);

		mBackgroundCheckBox = new TiledSprite(320, 405,
				ResourcesManager.checkBox,
				ObjectFactory.getVertexBufferObject()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					setCurrentTileIndex((getCurrentTileIndex() + 1) % 2);
					AudioPlayer.playSound(AudioPlayer.soundTouch);
				}
				return true;
			}
		};
		if (Config.isBackground()) {
			mBackgroundCheckBox.setCurrentTileIndex(1);
		}
		pLocal.attachChild(mBackgroundCheckBox);
		pScene.registerTouchArea(mBackgroundCheckBox);

		// Add buttons
		mOkButton = ObjectFactory.createButton(90, 490,
				ResourcesManager.okButton);
		mOkButton.setOnClickListener(new ButtonSprite.OnClickListener() {

			@Override
			public void onClick(ButtonSprite pButtonSprite,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Each setting is saved as true exactly when its box shows tile 1.
				Config.saveIsSound(mSoundCheckBox.getCurrentTileIndex() == 1);
				Config.saveIsMusic(mMusicCheckBox.getCurrentTileIndex() == 1);
				Config.saveIsBackground(mBackgroundCheckBox.getCurrentTileIndex() == 1);
				Director.changeScene(new MenuScene());
				AudioPlayer.playSound(AudioPlayer.soundTouch);
			}
		});
		pScene.registerTouchArea(mOkButton);
		pLocal.attachChild(mOkButton);
		
		mCancelButton = ObjectFactory.createButton(250, 490,
				ResourcesManager.cancelButton);
		mCancelButton.setOnClickListener(new ButtonSprite.OnClickListener() {

			@Override
			public void onClick(ButtonSprite pButtonSprite,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Restores music to the saved state, undoing any preview from the music checkbox.
				// Sound and background need nothing here, because they only changed tile indexes.
				AudioPlayer.setMusic(Config.isMusic());
				Director.changeScene(new MenuScene());
				AudioPlayer.playSound(AudioPlayer.soundTouch);
			}
		});
		pScene.registerTouchArea(mCancelButton);
		pLocal.attachChild(mCancelButton);
	}

	@Override
	public float effectStartScene() {
		// The title slides from y -130 down to the y it was given in create, 80, over 0.3 seconds.
		mTitle.registerEntityModifier(new MoveYModifier(
				0.3f, -130, mTitle.getY()));
		// The five-argument ScaleModifier takes the duration, then the from and to X scale, then
		// the from and to Y scale. The checkboxes therefore widen from 0, while the buttons below
		// grow in height only.
		mSoundCheckBox.registerEntityModifier(new ScaleModifier(
				0.3f, 0, 1, 1, 1));
		mMusicCheckBox.registerEntityModifier(new ScaleModifier(
				0.3f, 0, 1, 1, 1));
		mBackgroundCheckBox.registerEntityModifier(new ScaleModifier(
				0.3f, 0, 1, 1, 1));
		mOkButton.registerEntityModifier(new ScaleModifier(
				0.3f, 1, 1, 0, 1));
		mCancelButton.registerEntityModifier(new ScaleModifier(
				0.3f, 1, 1, 0, 1));
		return 0.3f;
	}

	@Override
	public float effectEndScene() {
		// The exit reverses the start effects: the title moves from its current y back to -130,
		// and the same axes shrink to 0.
		mTitle.registerEntityModifier(new MoveYModifier(
				0.3f, mTitle.getY(), -130));
		mSoundCheckBox.registerEntityModifier(new ScaleModifier(
				0.3f, 1, 0, 1, 1));
		mMusicCheckBox.registerEntityModifier(new ScaleModifier(
				0.3f, 1, 0, 1, 1));
		mBackgroundCheckBox.registerEntityModifier(new ScaleModifier(
				0.3f, 1, 0, 1, 1));
		mOkButton.registerEntityModifier(new ScaleModifier
				(0.3f, 1, 1, 1, 0));
		mCancelButton.registerEntityModifier(new ScaleModifier
				(0.3f, 1, 1, 1, 0));
		return 0.3f;
	}

	@Override
	public boolean systemBackPressed() {
		// Back is reported as handled but changes no scene, so the dialog stays until OK or Cancel
		// is pressed.
		return true;
	}
}
