/*
 * Lets the player choose a custom board size, in rows and columns, before starting a game. The
 * counts start from the values stored in Config, and the plus and minus buttons change them. Every
 * click ends in updateNumbers, which keeps the card total even, disables buttons at the limits and
 * refreshes the three labels. OK saves the size back to Config and opens a GameScene with it;
 * cancel and the back key return to level selection. The start and end effects slide the title and
 * scale the labels and buttons over 0.3 seconds.
 */
package com.obtaro.kidsmemory.scenes;

import com.obtaro.kidsmemory.common.AudioPlayer;
import com.obtaro.kidsmemory.common.Config;
import com.obtaro.kidsmemory.common.ObjectFactory;
import com.obtaro.kidsmemory.common.ResourcesManager;
import com.obtaro.kidsmemory.common.SmoothBackgroundSprite;
import com.obtaro.kidsmemoryfruit.LevelSettings;

import org.andengine.entity.Entity;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;

public class CustomScene implements IScene {
	private Sprite mTitle;
	private ButtonSprite mOkButton, mCancelButton;
	private ButtonSprite mPlusRowButton, mMinusRowButton;
	private ButtonSprite mPlusColButton, mMinusColButton;
	private Text mNumRowsText, mNumColsText, mTotalText;

	/**
	 * Read when the scene object is constructed, before create runs, so they reflect whatever
	 * Config held at that moment.
	 */
	private int mNumRows = Config.getCustomRows();
	private int mNumCols = Config.getCustomCols();

	@Override
	public void create(Scene pScene, Entity pLocal) {
		// create background
		SmoothBackgroundSprite background = new SmoothBackgroundSprite(0, 0, ResourcesManager.blackBackground,
				ObjectFactory.getVertexBufferObject());
		pLocal.attachChild(background);

		// create dialog
		SmoothBackgroundSprite dlg = new SmoothBackgroundSprite(
				20, 140,
				ResourcesManager.dialogCustom,
				ObjectFactory.getVertexBufferObject());
		pLocal.attachChild(dlg);

		// create title
		mTitle = ObjectFactory.createSprite(50, 90, ResourcesManager.customTitle);
		pLocal.attachChild(mTitle);

		// create text showing number of rows
		mNumRowsText = new Text(115, 300, ResourcesManager.fontLarge, "--",
				ObjectFactory.getVertexBufferObject());
		mNumRowsText.setColor(new Color(0.9f, 0f, 0f));
		pLocal.attachChild(mNumRowsText);

		// create text showing number of columns
		mNumColsText = new Text(305, 300, ResourcesManager.fontLarge, "--",
				ObjectFactory.getVertexBufferObject());
		mNumColsText.setColor(new Color(0f, 0.99f, 0f));
		pLocal.attachChild(mNumColsText);
		
		// create text showing total number of cards
		mTotalText = new Text(237, 435, ResourcesManager.fontNormal, "---",
				ObjectFactory.getVertexBufferObject());
		mTotalText.setHorizontalAlign(HorizontalAlign.CENTER);
		mTotalText.setColor(new Color(0.9f, 0.9f, 0f));
		pLocal.attachChild(mTotalText);

		// create plus row button
		mPlusRowButton = ObjectFactory.createButton(110, 240, ResourcesManager.plusButton);
		mPlusRowButton.setOnClickListener(new ButtonSprite.OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite,
					float pTouchX, float pTouchY) {
				// No bound check here; updateNumbers disables this button once rows reach 8.
				// Adding one row to an odd column count makes the product odd, so updateNumbers
				// adds a second row: 4x3 becomes 5x3 (15) and then 6x3.
				mNumRows++;
				updateNumbers();
			}
		});
		pLocal.attachChild(mPlusRowButton);
		pScene.registerTouchArea(mPlusRowButton);

		// create minus row button
		mMinusRowButton = ObjectFactory.createButton(110, 380, ResourcesManager.minusButton);
		mMinusRowButton.setOnClickListener(new ButtonSprite.OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite,
					float pTouchX, float pTouchY) {
				// With even rows and odd columns, a single decrement gives an odd product, and
				// updateNumbers would add the row straight back. So the step is two rows: 6x3 goes
				// to 4x3 (12), not 6x3 to 5x3 and back to 6x3.
				if (mNumRows % 2 == 0 && mNumCols % 2 != 0) {
					mNumRows -= 2;
				} else {
					mNumRows--;
				}
				updateNumbers();
			}
		});
		pLocal.attachChild(mMinusRowButton);
		pScene.registerTouchArea(mMinusRowButton);

		// create plus column button
		mPlusColButton = ObjectFactory.createButton(300, 240, ResourcesManager.plusButton);
		mPlusColButton.setOnClickListener(new ButtonSprite.OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite,
					float pTouchX, float pTouchY) {
				mNumCols++;
				updateNumbers();
			}
		});
		pLocal.attachChild(mPlusColButton);
		pScene.registerTouchArea(mPlusColButton);

		// create minus column button
		mMinusColButton = ObjectFactory.createButton(300, 380, ResourcesManager.minusButton);
		mMinusColButton.setOnClickListener(new ButtonSprite.OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite,
					float pTouchX, float pTouchY) {
				// Can make the product odd, which updateNumbers fixes by adding a row: 3x4 becomes
				// 3x3 (9) and then 4x3 (12).
				mNumCols--;
				updateNumbers();
			}
		});
		pLocal.attachChild(mMinusColButton);
		pScene.registerTouchArea(mMinusColButton);

		// create ok button
		mOkButton = ObjectFactory.createButton(90, 490,
				ResourcesManager.okButton);
		mOkButton.setOnClickListener(new ButtonSprite.OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite,
					float pTouchX, float pTouchY) {
				// Saved before leaving, so the next CustomScene starts from this size.
				Config.saveCustomRowsCols(mNumRows, mNumCols);
				Director.changeScene(new GameScene(new LevelSettings(mNumRows,
						mNumCols, 3)));
				AudioPlayer.playSound(AudioPlayer.soundTouch);
			}
		});
		pScene.registerTouchArea(mOkButton);
		pLocal.attachChild(mOkButton);

		// create cancel button
		mCancelButton = ObjectFactory.createButton(250, 490,
				ResourcesManager.cancelButton);
		mCancelButton.setOnClickListener(new ButtonSprite.OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite,
					float pTouchX, float pTouchY) {
				Director.changeScene(new LevelSelectScene());
				AudioPlayer.playSound(AudioPlayer.soundTouch);
			}
		});
		pScene.registerTouchArea(mCancelButton);
		pLocal.attachChild(mCancelButton);

		// Called last because it touches every button and label created above; it also evens out
		// an odd product read from Config.
		updateNumbers();
	}
	
	/**
	 * Fixes an odd total by adding a row, never a column. It then sets the button states: minus is
	 * disabled at 2 or fewer, and plus is disabled at 8 rows or 7 columns. Because each axis uses
	 * else-if, only one button per axis can be disabled at a time.
	 */
	private void updateNumbers() {
		if ((mNumRows * mNumCols) % 2 != 0) {
			// keep the total number of cards even
			mNumRows++;
		}
		
		// Re-enabling all four first means a button disabled at a limit comes back once its count
		// moves away from that limit.
		mPlusRowButton.setEnabled(true);
		mMinusRowButton.setEnabled(true);
		mPlusColButton.setEnabled(true);
		mMinusColButton.setEnabled(true);

		if (mNumRows <= 2) {
			mMinusRowButton.setEnabled(false);
		} else if (mNumRows >= 8) {
			mPlusRowButton.setEnabled(false);
		}
		if (mNumCols <= 2) {
			mMinusColButton.setEnabled(false);
		} else if (mNumCols >= 7) {
			mPlusColButton.setEnabled(false);
		}
		
		mNumRowsText.setText(String.valueOf(mNumRows));
		mNumColsText.setText(String.valueOf(mNumCols));
		mTotalText.setText(String.valueOf(mNumRows * mNumCols));
		
		// The label's width changes with its digit count, so it is repositioned after each update
		// to keep its centre at (237, 435).
		mTotalText.setPosition(237 - mTotalText.getWidth() / 2, 435 - mTotalText.getHeight() / 2);
	}

	@Override
	public float effectStartScene() {
		// Slides the title from -120 down to its resting y of 90.
		mTitle.registerEntityModifier(new MoveYModifier(0.3f, -120, mTitle.getY()));
		mNumRowsText.registerEntityModifier(new ScaleModifier(0.3f, 1.0f, 1.0f, 0.0f, 1.0f));
		mNumColsText.registerEntityModifier(new ScaleModifier(0.3f, 1.0f, 1.0f, 0.0f, 1.0f));
		// The total and the four plus/minus buttons scale horizontally from 0, while the row and
		// column counts and the OK and cancel buttons scale vertically.
		mTotalText.registerEntityModifier(new ScaleModifier(0.3f, 0.0f, 1.0f, 1.0f, 1.0f));
		
		mPlusRowButton.registerEntityModifier(new ScaleModifier(0.3f, 0.0f, 1.0f, 1.0f, 1.0f));
		mMinusRowButton.registerEntityModifier(new ScaleModifier(0.3f, 0.0f, 1.0f, 1.0f, 1.0f));
		mPlusColButton.registerEntityModifier(new ScaleModifier(0.3f, 0.0f, 1.0f, 1.0f, 1.0f));
		mMinusColButton.registerEntityModifier(new ScaleModifier(0.3f, 0.0f, 1.0f, 1.0f, 1.0f));

		mOkButton.registerEntityModifier(new ScaleModifier(0.3f, 1.0f, 1.0f, 0.0f, 1.0f));
		mCancelButton.registerEntityModifier(new ScaleModifier(0.3f, 1.0f, 1.0f, 0.0f, 1.0f));

		// Equal to the duration of every modifier above.
		return 0.3f;
	}

	@Override
	public float effectEndScene() {
		mTitle.registerEntityModifier(new MoveYModifier(0.3f, mTitle.getY(), -120));
		mNumRowsText.registerEntityModifier(new ScaleModifier(0.3f, 1.0f, 1.0f, 1.0f, 0.0f));
		mNumColsText.registerEntityModifier(new ScaleModifier(0.3f, 1.0f, 1.0f, 1.0f, 0.0f));
		mTotalText.registerEntityModifier(new ScaleModifier(0.3f, 1.0f, 0.0f, 1.0f, 1.0f));
		
		mPlusRowButton.registerEntityModifier(new ScaleModifier(0.3f, 1.0f, 0.0f, 1.0f, 1.0f));
		mMinusRowButton.registerEntityModifier(new ScaleModifier(0.3f, 1.0f, 0.0f, 1.0f, 1.0f));
		mPlusColButton.registerEntityModifier(new ScaleModifier(0.3f, 1.0f, 0.0f, 1.0f, 1.0f));
		mMinusColButton.registerEntityModifier(new ScaleModifier(0.3f, 1.0f, 0.0f, 1.0f, 1.0f));
		
		mOkButton.registerEntityModifier(new ScaleModifier(0.3f, 1.0f, 1.0f, 1.0f, 0.0f));
		mCancelButton.registerEntityModifier(new ScaleModifier(0.3f, 1.0f, 1.0f, 1.0f, 0.0f));

		return 0.3f;
	}

	@Override
	public boolean systemBackPressed() {
		// Same destination as cancel, but no touch sound is played.
		Director.changeScene(new LevelSelectScene());
		return true;
	}

}
