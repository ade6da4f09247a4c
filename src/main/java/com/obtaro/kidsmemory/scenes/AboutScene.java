/*
 * Shows an about dialog over a black backdrop, with a title sprite and an OK button attached to
 * the local entity the caller supplies. When the scene starts, the title slides down from above
 * and the OK button grows vertically, and both reverse on exit. Each effect returns its 0.3-second
 * length so the caller can wait for it. Both the OK button and the system back key return to the
 * menu scene.
 */
package com.obtaro.kidsmemory.scenes;

import com.obtaro.kidsmemory.common.AudioPlayer;
import com.obtaro.kidsmemory.common.ObjectFactory;
import com.obtaro.kidsmemory.common.ResourcesManager;
import com.obtaro.kidsmemory.common.SmoothBackgroundSprite;

import org.andengine.entity.Entity;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;

public class AboutScene implements IScene {
	private Sprite mTitle;
	private ButtonSprite mOkButton;

	@Override
	public void create(Scene pScene, Entity pLocal) {
		// create background
		SmoothBackgroundSprite background = new SmoothBackgroundSprite(0, 0, ResourcesManager.blackBackground,
				ObjectFactory.getVertexBufferObject());
		pLocal.attachChild(background);

		// create dialog
		SmoothBackgroundSprite dlg = new SmoothBackgroundSprite(
				20, 140,
				ResourcesManager.dialogAbout,
				ObjectFactory.getVertexBufferObject());
		pLocal.attachChild(dlg);

		mTitle = ObjectFactory.createSprite(70, 100, ResourcesManager.aboutTitle);
		pLocal.attachChild(mTitle);

		// create ok button
		mOkButton = ObjectFactory.createButton(170, 490,
				ResourcesManager.okButton);
		mOkButton.setOnClickListener(new ButtonSprite.OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite,
					float pTouchX, float pTouchY) {
				Director.changeScene(new MenuScene());
				AudioPlayer.playSound(AudioPlayer.soundTouch);
			}
		});
		// Registering with the scene is what lets the button receive touches; attaching it to
		// pLocal only makes it drawn.
		pScene.registerTouchArea(mOkButton);
		pLocal.attachChild(mOkButton);

	}

	@Override
	public float effectStartScene() {
		// getY() here is the resting y of 100 set in create, so the title slides from -110 down to
		// 100.
		mTitle.registerEntityModifier(new MoveYModifier(0.3f, -110, mTitle.getY()));
		mOkButton.registerEntityModifier(new ScaleModifier(0.3f, 1.0f, 1.0f, 0.0f, 1.0f));

		// Matches the modifier durations above, so a caller waiting this long sees both animations
		// complete.
		return 0.3f;
	}

	@Override
	public float effectEndScene() {
		mTitle.registerEntityModifier(new MoveYModifier(0.3f, mTitle.getY(), -110));
		mOkButton.registerEntityModifier(new ScaleModifier(0.3f, 1.0f, 1.0f, 1.0f, 0.0f));

		return 0.3f;
	}

	@Override
	public boolean systemBackPressed() {
		// Returning true reports the back key as handled.
		Director.changeScene(new MenuScene());
		return true;
	}

}
