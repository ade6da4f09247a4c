/*
 * Builds a quit confirmation dialog over a black background with yes and no buttons, then animates
 * the buttons in. create must run before effectStartScene, because that method scales the button
 * fields that create assigns. Yes passes null to Director.changeScene, while no and the system
 * back key both switch to a new MenuScene.
 */
package com.obtaro.kidsmemory.scenes;

import com.obtaro.kidsmemory.common.AudioPlayer;
import com.obtaro.kidsmemory.common.ObjectFactory;
import com.obtaro.kidsmemory.common.ResourcesManager;
import com.obtaro.kidsmemory.common.SmoothBackgroundSprite;

import org.andengine.entity.Entity;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;

public class QuitScene implements IScene {
	private ButtonSprite mYesButton;
	private ButtonSprite mNoButton;
	
	@Override
	public void create(final Scene pScene, Entity pLocal) {
		// Add background
		SmoothBackgroundSprite background = new SmoothBackgroundSprite(0, 0,
				ResourcesManager.blackBackground,
				ObjectFactory.getVertexBufferObject());
		pLocal.attachChild(background);

		// Add dialogQuit
		SmoothBackgroundSprite dlg = new SmoothBackgroundSprite(30, 200,
				ResourcesManager.dialogQuit,
				ObjectFactory.getVertexBufferObject());
		pLocal.attachChild(dlg);

		// Add buttons
		mYesButton = ObjectFactory.createButton(80, 400,
				ResourcesManager.yesButton);
		// Yes hands null to Director.changeScene instead of a scene object and, unlike the no
		// button, plays no touch sound.
		mYesButton.setOnClickListener(new ButtonSprite.OnClickListener() {

			@Override
			public void onClick(ButtonSprite pButtonSprite,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				Director.changeScene(null);
			}
		});
		// Each button is registered as a touch area on the shared scene as well as attached to the
		// local entity, because attaching alone does not route clicks to it.
		pScene.registerTouchArea(mYesButton);
		pLocal.attachChild(mYesButton);

		mNoButton = ObjectFactory.createButton(320, 400,
				ResourcesManager.noButton);
		mNoButton.setOnClickListener(new ButtonSprite.OnClickListener() {

			@Override
			public void onClick(ButtonSprite pButtonSprite,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				Director.changeScene(new MenuScene());
				AudioPlayer.playSound(AudioPlayer.soundTouch);
			}
		});
		pScene.registerTouchArea(mNoButton);
		pLocal.attachChild(mNoButton);
	}

	@Override
	public float effectStartScene() {
		// Both buttons grow from scale 0 to 1 over 0.3 seconds, and the returned 0.3 matches that
		// length.
		mYesButton.registerEntityModifier(new ScaleModifier(
				0.3f, 0, 1));
		mNoButton.registerEntityModifier(new ScaleModifier(
				0.3f, 0, 1));
		return 0.3f;
	}

	@Override
	public float effectEndScene() {
		// No exit animation is registered; only a 0.1 second duration is reported.
		return 0.1f;
	}
	
	@Override
	public boolean systemBackPressed() {
		// Back returns to the menu and reports the press as handled by returning true.
		Director.changeScene(new MenuScene());
		return true;
	}

}
