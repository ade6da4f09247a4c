/*
 * Shows a static instructions screen: create builds a black background, a title, an image, a guide
 * sprite and a back button on pLocal, and the two effect methods slide those elements in from
 * off-screen spots or back out to them over 0.3 seconds. The back button and the system back key
 * both ask Director to replace this scene with a new MenuScene. create must run before either
 * effect method, because the effects use the fields it assigns.
 */
package com.obtaro.kidsmemory.scenes;

import com.obtaro.kidsmemory.common.AudioPlayer;
import com.obtaro.kidsmemory.common.ObjectFactory;
import com.obtaro.kidsmemory.common.ResourcesManager;
import com.obtaro.kidsmemory.common.SmoothBackgroundSprite;

import org.andengine.entity.Entity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.ButtonSprite.OnClickListener;
import org.andengine.entity.sprite.Sprite;

public class InstructionScene implements IScene {

	private Sprite mTitle;
	private Sprite mImage;
	private Sprite mGuide;
	private ButtonSprite mBackButton;

	@Override
	public void create(Scene pScene, Entity pLocal) {
		//background
		SmoothBackgroundSprite background = new SmoothBackgroundSprite(0, 0, ResourcesManager.blackBackground,
				ObjectFactory.getVertexBufferObject());
		pLocal.attachChild(background);
		//title
		mTitle = ObjectFactory.createSprite(60f, 50f, ResourcesManager.instructionTitle);
		pLocal.attachChild(mTitle);
		//image
		mImage = ObjectFactory.createSprite(162.5f, 205f, ResourcesManager.instructionImage);
		pLocal.attachChild(mImage);
		//guide
		mGuide = ObjectFactory.createSprite(80f, 530f, ResourcesManager.instructionGuide);
		pLocal.attachChild(mGuide);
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
		// Attaching the button to pLocal only draws it; it takes touches only after it is
		// registered as a touch area on the Scene.
		pScene.registerTouchArea(mBackButton);		
	}
	
	/**
	 * Each modifier runs from a fixed off-screen coordinate to the position set in create, read
	 * through getX/getY at call time, e.g. the title moves from y -120 to y 50. The return value
	 * matches the 0.3 second duration used by every modifier here.
	 */
	@Override
	public float effectStartScene() {
		//title
		mTitle.registerEntityModifier(new MoveYModifier(0.3f, - 120, mTitle.getY()));
		//image
		mImage.registerEntityModifier(new MoveXModifier(0.3f, 480, mImage.getX()));
		//guide
		mGuide.registerEntityModifier(new MoveYModifier(0.3f, 720, mGuide.getY()));
		//back button
		mBackButton.registerEntityModifier(new MoveModifier(0.3f,
				- 100, mBackButton.getX(), 
				720, mBackButton.getY()));

		return 0.3f;
	}
	
	/**
	 * Mirrors effectStartScene: each element moves from where it is now to the same off-screen
	 * coordinate, so the back button goes from (0, 670) to (-100, 720).
	 */
	@Override
	public float effectEndScene() {
		//title
		mTitle.registerEntityModifier(new MoveYModifier(0.3f, mTitle.getY(), - 120));
		//image
		mImage.registerEntityModifier(new MoveXModifier(0.3f, mImage.getX(), 480));
		//guide
		mGuide.registerEntityModifier(new MoveYModifier(0.3f, mGuide.getY(), 720));
		//back button
		mBackButton.registerEntityModifier(new MoveModifier(0.3f,
				mBackButton.getX(), - 100, 
				mBackButton.getY(), 720));
		
		return 0.3f;
	}

	/**
	 * Takes the same route as the back button but plays no touch sound.
	 */
	@Override
	public boolean systemBackPressed() {
		Director.changeScene(new MenuScene());
		return true;
	}

}
