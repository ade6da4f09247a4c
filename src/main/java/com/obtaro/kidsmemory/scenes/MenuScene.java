/*
 * Main menu: create places a banner, a play button to LevelSelectScene, an about button, a hidden
 * submenu panel whose highscores, settings and instruction buttons open their scenes, and a
 * submenu button that toggles that panel. toggleSubmenuPanel slides the panel between an
 * off-screen spot and the lower left, and uses mSubmenuPanelOnEffect to ignore toggles while a
 * slide runs. effectEndScene closes the panel if it is showing before animating the rest away. The
 * system back key leads to QuitScene.
 */
package com.obtaro.kidsmemory.scenes;

import com.obtaro.kidsmemory.common.AudioPlayer;
import com.obtaro.kidsmemory.common.ObjectFactory;
import com.obtaro.kidsmemory.common.ResourcesManager;
import com.obtaro.kidsmemory.common.SmoothBackgroundSprite;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.ButtonSprite.OnClickListener;
import org.andengine.entity.sprite.Sprite;
import org.andengine.util.modifier.IModifier;

public class MenuScene implements IScene {

	/**
	 * Seconds the submenu slide takes in either direction.
	 */
	private static final float SUBMENUPANEL_TOGGLE_TIME = 0.4f;
	
	private Sprite mBanner;
	private ButtonSprite mStartButton;
	private Entity mSubmenuPanel;
	/**
	 * True from the start of a submenu slide until its modifier finishes. While it is true,
	 * toggleSubmenuPanel does nothing, so repeated taps can't stack modifiers that pull the panel
	 * in opposite directions.
	 */
	private boolean mSubmenuPanelOnEffect = false;
	private ButtonSprite mSubmenuButton;
	private ButtonSprite mAboutButton;
	
	@Override
	public void create(Scene pScene, Entity pLocal) {
		//background
		SmoothBackgroundSprite background = new SmoothBackgroundSprite(0, 0, ResourcesManager.mainBackground,
				ObjectFactory.getVertexBufferObject());
		pLocal.attachChild(background);
		//banner
		mBanner = ObjectFactory.createSprite(10f, 0f, ResourcesManager.banner);
		pLocal.attachChild(mBanner);
		//start button
		mStartButton = ObjectFactory.createButton(100f, 295f, ResourcesManager.playButton);
		mStartButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				Director.changeScene(new LevelSelectScene());
				AudioPlayer.playSound(AudioPlayer.soundTouch);
			}
		});
		pLocal.attachChild(mStartButton);
		pScene.registerTouchArea(mStartButton);
		//submenu panel
		mSubmenuPanel = new Entity(- 380, 1030);
		Sprite submenuPanelBackground = ObjectFactory.createSprite(0f, -310f, ResourcesManager.submenuPanelBackground);
		mSubmenuPanel.attachChild(submenuPanelBackground);
		//highscores button
		ButtonSprite highscoresButton = ObjectFactory.createButton(70f, -290f, ResourcesManager.highScoresButton);
		highscoresButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				Director.changeScene(new HighScoresScene());
				AudioPlayer.playSound(AudioPlayer.soundTouch);
			}
		});
		mSubmenuPanel.attachChild(highscoresButton);
		// Registered right away, while the panel is still hidden and placed off-screen at (-380,
		// 1030).
		pScene.registerTouchArea(highscoresButton);
		//settings button
		ButtonSprite settingsButton = ObjectFactory.createButton(145f, -195f, ResourcesManager.settingsButton);
		settingsButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				Director.changeScene(new SettingsScene());
				AudioPlayer.playSound(AudioPlayer.soundTouch);
			}
		});
		mSubmenuPanel.attachChild(settingsButton);
		pScene.registerTouchArea(settingsButton);
		//instructions button
		ButtonSprite instructionButton = ObjectFactory.createButton(185f, -90f, ResourcesManager.instructionButton);
		instructionButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				Director.changeScene(new InstructionScene());
				AudioPlayer.playSound(AudioPlayer.soundTouch);
			}
		});
		mSubmenuPanel.attachChild(instructionButton);
		pScene.registerTouchArea(instructionButton);
		// Starts hidden; toggleSubmenuPanel treats isVisible as the open or closed state.
		mSubmenuPanel.setVisible(false);
		pLocal.attachChild(mSubmenuPanel);
		//submenu button
		mSubmenuButton = ObjectFactory.createButton(0f, 622f, ResourcesManager.submenuButton);
		mSubmenuButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				toggleSubmenuPanel();
				AudioPlayer.playSound(AudioPlayer.soundTouch);
			}
		});
		pLocal.attachChild(mSubmenuButton);
		pScene.registerTouchArea(mSubmenuButton);
		//about button
		mAboutButton = ObjectFactory.createButton(360f, 622f, ResourcesManager.aboutButton);
		mAboutButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				Director.changeScene(new AboutScene());
				AudioPlayer.playSound(AudioPlayer.soundTouch);
			}
		});
		pLocal.attachChild(mAboutButton);
		pScene.registerTouchArea(mAboutButton);
	}
	
	/**
	 * Opening slides the panel from (-380, 1030) to (0, 720), and closing slides it back. In both
	 * cases the flag is set before the modifier is registered and cleared in the modifier's finish
	 * callback. A call made while a slide runs is dropped, not queued.
	 */
	private void toggleSubmenuPanel() {
		if(!mSubmenuPanelOnEffect) {
			if(mSubmenuPanel.isVisible()) {
				mSubmenuPanelOnEffect = true;
				// Closing: the panel stays visible during the slide and is hidden only in the
				// finish callback, so it is drawn while it leaves.
				mSubmenuPanel.registerEntityModifier(new MoveModifier(SUBMENUPANEL_TOGGLE_TIME, 
						0f, - 380f, 
						720f, 1030f, 
						new IEntityModifier.IEntityModifierListener() {	
							@Override
							public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) { }
							
							@Override
							public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
								mSubmenuPanelOnEffect = false;
								mSubmenuPanel.setVisible(false);
							}
						}));
			} else {
				// Visibility is set before the slide starts so the panel is drawn while it enters.
				mSubmenuPanel.setVisible(true);
				mSubmenuPanelOnEffect = true;
				mSubmenuPanel.registerEntityModifier(new MoveModifier(SUBMENUPANEL_TOGGLE_TIME, 
						- 380f, 0f, 
						1030f, 720f, 
						new IEntityModifier.IEntityModifierListener() {	
							@Override
							public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) { }
							
							@Override
							public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
								mSubmenuPanelOnEffect = false;								
							}
						}));
			}
		}
	}

	/**
	 * The banner drops in from y -270, the start button grows from zero height, and the submenu
	 * and about buttons rise from y 818 to y 622, entering from x -120 and x 600.
	 */
	@Override
	public float effectStartScene() {
		//banner
		mBanner.registerEntityModifier(new MoveYModifier(0.3f, - 270, mBanner.getY()));
		//start button
		mStartButton.registerEntityModifier(new ScaleModifier(0.3f, 1, 1, 0, 1)); 
		//submenu button
		mSubmenuButton.registerEntityModifier(new MoveModifier(0.3f,
				- 120, mSubmenuButton.getX(), 
				818, mSubmenuButton.getY()));
		//about button
		mAboutButton.registerEntityModifier(new MoveModifier(0.3f,
				600, mAboutButton.getX(), 
				818, mAboutButton.getY()));
		
		return 0.3f;
	}

	@Override
	public float effectEndScene() {
		//check if submenu is visible
		if(mSubmenuPanel.isVisible())
			toggleSubmenuPanel();
		//banner
		mBanner.registerEntityModifier(new MoveYModifier(0.3f, mBanner.getY(), - 270));
		//start button
		mStartButton.registerEntityModifier(new ScaleModifier(0.3f, 1, 1, 1, 0)); 
		//submenu button
		mSubmenuButton.registerEntityModifier(new MoveModifier(0.3f,
				mSubmenuButton.getX(), - 120, 
				mSubmenuButton.getY(), 818));
		//about button
		mAboutButton.registerEntityModifier(new MoveModifier(0.3f,
				mAboutButton.getX(), 600, 
				mAboutButton.getY(), 818));
		
		return 0.3f;
	}

	@Override
	public boolean systemBackPressed() {
		// Back from the main menu goes to QuitScene, not to another menu scene.
		Director.changeScene(new QuitScene());
		return true;
	}

}
