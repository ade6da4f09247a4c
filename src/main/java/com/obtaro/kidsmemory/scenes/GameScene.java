package com.obtaro.kidsmemory.scenes;

import com.obtaro.kidsmemory.common.AudioPlayer;
import com.obtaro.kidsmemory.common.Config;
import com.obtaro.kidsmemory.common.Globals;
import com.obtaro.kidsmemory.common.ObjectFactory;
import com.obtaro.kidsmemory.common.ResourcesManager;
import com.obtaro.kidsmemory.common.SmoothBackgroundSprite;
import com.obtaro.kidsmemory.common.Util;
import com.obtaro.kidsmemoryfruit.LevelSettings;

import java.util.Random;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;
import org.andengine.util.modifier.IModifier;

/**
 * Open a pair of cards, and try to find all pairs.
 */
public class GameScene implements IScene {
	/**
	 * Indexes the first dimension of ResourcesManager.cardsInside, so it picks the image set for
	 * every card.
	 */
	private int mThemeIndex; // The index of the current theme.
	private LevelSettings mLevelSettings; // The settings for the current level. 
	private Scene mScene;

	private Entity mCardsGroup;
	private boolean mIsAllowOpen;
	private Inside mFirstCard;
	private Inside mSecondCard;
	private int[] mCardsType;
	private boolean mIsBackground; // Selects which effect is shown for a found pair.
	private int mFoundTypes; // The number of found card types.
	private int mClicks;
	private Text mClicksText;
	private Sprite mClicksLabel;
	private ButtonSprite mBackButton;
	private float mCardSize; 
	private int mNumCards; // The number of cards.
	private float mBoardX;
	private float mBoardY;
	
	private static final float FLIP_TIME = 0.3f; // The time for flip a card.
	private static final float WAIT_SHOW_TIME = 0.8f; // For how many secs will we wait before we flip down two opened cards that aren't correct.
	private static final float BORDER_SIZE = 20f; // The left and right border size.
	private static final float BOTTOM_SIZE = 50f; // The bottom border size.
	private static final float CORRECT_EFFECT_TIME = 0.5f; // How many secs should the correct effect take.
	
	/**
	 * Create objects for a new game.
	 * @param pLevelSettings The level settings.
	 */
	public GameScene(final LevelSettings pLevelSettings) {
		mThemeIndex = Config.getThemeIndex();
		mLevelSettings = pLevelSettings;
		// Each card needs a partner, so numRows * numCols is expected to be even.
		mNumCards = pLevelSettings.numRows * pLevelSettings.numCols;
		
		// Find card size.		
		final float width = (Globals.WIDTH - 2 * BORDER_SIZE) / pLevelSettings.numCols;
		final float height = (Globals.HEIGHT - BOTTOM_SIZE) / pLevelSettings.numRows;
		// The smaller of the two fits the board both ways. For example, 4 columns and 5 rows give
		// width (480 - 40) / 4 = 110 and height 670 / 5 = 134, so the card size is 110.
		if (width > height) {
			mCardSize = height;
		} else {
			mCardSize = width;
		}
		
		// With the example above, mBoardX = (480 - 440) / 2 = 20 and mBoardY = (670 - 550) / 2 =
		// 60. The 670 matches the 720 - BOTTOM_SIZE height above.
		mBoardX = (Globals.WIDTH - pLevelSettings.numCols * mCardSize) / 2; // Center board
		mBoardY = (670f - pLevelSettings.numRows * mCardSize) / 2; // Center board
		mIsBackground = Config.isBackground();
		
		// Prepare the types of the cards.
		mCardsType = new int[mNumCards];
		Random rand = new Random();
		// Types wrap modulo 28, so they stay in 0..27 when indexing cardsInside. For example, a
		// start of 26 with 3 pairs gives 26,26,27,27,0,0. Pairs only repeat a type when there are
		// more than 28 of them.
		int firstType = rand.nextInt(Globals.MAX_TYPE_CARD_INSIDE);
		for (int i = 0; i < mNumCards / 2; ++i) {
			mCardsType[2 * i + 1] = (firstType + i) % Globals.MAX_TYPE_CARD_INSIDE;
			mCardsType[2 * i] = (firstType + i) % Globals.MAX_TYPE_CARD_INSIDE;
		}
		// This makes mNumCards random swaps. A swap with r1 == r2 leaves the array unchanged.
		for (int i = 0; i < mNumCards; ++i) { // Mix.
			final int r1 = rand.nextInt(mNumCards);
			final int r2 = rand.nextInt(mNumCards);
			
			final int temp = mCardsType[r1];
			mCardsType[r1] = mCardsType[r2];
			mCardsType[r2] = temp;
		}
		
		mIsAllowOpen = true;
		mSecondCard = null;
		mFirstCard = null;
		mFoundTypes = 0;
		mClicks = 0;
	}
	
	/** 
	 * @see com.obtaro.kidsmemory.scenes.IScene#create(org.andengine.entity.scene.Scene, org.andengine.entity.Entity)
	 */
	@Override
	public void create(final Scene pScene, final Entity pLocal) {
		mScene = pScene;
		
		// Create background.
		SmoothBackgroundSprite background = new SmoothBackgroundSprite(0, 0, ResourcesManager.gameBackground, ObjectFactory.getVertexBufferObject());
		pLocal.attachChild(background);	
				
		// Create the clicks label.
		mClicksLabel = ObjectFactory.createSprite(115, 675, ResourcesManager.clicksLabel);
		pLocal.attachChild(mClicksLabel);
		
		// Create the clicks text.
		mClicksText = new Text(230, 665, ResourcesManager.fontNormal, "-----", ObjectFactory.getVertexBufferObject());
		mClicksText.setColor(new Color(0.3f, 1f, 0f));
		pLocal.attachChild(mClicksText);
		updateClicksText();
		
		// Create the back button.
		mBackButton = ObjectFactory.createButton(0, 670, ResourcesManager.backButton);
		mBackButton.setOnClickListener(new ButtonSprite.OnClickListener() {@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				Director.changeScene(new LevelSelectScene());
				AudioPlayer.playSound(AudioPlayer.soundTouch);
			}	
		});
		pLocal.attachChild(mBackButton);
		pScene.registerTouchArea(mBackButton);
		
		// Create entity for all cards.
		mCardsGroup = new Entity();
		mCardsGroup.setX(mBoardX);
		mCardsGroup.setY(mBoardY);
		pLocal.attachChild(mCardsGroup);
		for (int r = 0; r < mLevelSettings.numRows; ++r) {
			for (int c = 0; c < mLevelSettings.numCols; ++c) {
				// mCardsType is read row-major here, so index = numCols * row + col.
				addCard(mCardsType[mLevelSettings.numCols * r + c], c * mCardSize, r * mCardSize);
			}
		}
		
	} 
	
	/**
	 * Add a card
	 * 
	 * @param pCardType:
	 *            The type of the card.
	 * @param pX, pY:
	 *            The X and Y locations of the card.
	 */
	private void addCard(final int pCardType, final float pX, final float pY) {
		/* Add the inside */
		final Inside inside = new Inside(pCardType, pX, pY, ResourcesManager.cardsInside[mThemeIndex][pCardType], ObjectFactory.getVertexBufferObject());
		// Attached before its cover so the cover is drawn above it. Scale X 0 hides the inside
		// until flipUp grows it back.
		inside.setSize(mCardSize, mCardSize);
		// Flips, pulses and spins all pivot on the card's middle rather than its top-left corner.
		inside.setScaleCenter(mCardSize / 2, mCardSize / 2); // Center !
		inside.setRotationCenter(mCardSize / 2, mCardSize / 2);  // Center !
		inside.setScaleX(0); // Invisible
		mCardsGroup.attachChild(inside);
		
		/* Add the cover */
		final Cover cover = new Cover(pX, pY, ResourcesManager.covers, ObjectFactory.getVertexBufferObject()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				boolean res;
				// Only the finger release counts. While mIsAllowOpen is false (two cards under
				// check), every touch falls through to the default handler.
				if (pSceneTouchEvent.isActionUp() && mIsAllowOpen) {
					res = true; // Assuming it's a valid click.
					
					// isOpened is set at the start of flipUp, so touching an open or half-flipped
					// card adds no click.
					if (!isOpened) {
						++mClicks;
						updateClicksText();
						
						flipUp(this); // Flip up animation
						
						// Updating first and second card status.
						if (mFirstCard == null) { // First card.
							mFirstCard = inside;
						} else if (mFirstCard != inside && mSecondCard == null) { // If it's a different card (not the same card twice)
							mSecondCard = inside;
							checkOpenedCards();	
						}
					}
				} else {
					res = super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				}

				return res;
			}
		};	
		cover.setCurrentTileIndex(mLevelSettings.coverStyleIndex);
		cover.setSize(mCardSize, mCardSize);
		cover.setScaleCenter(mCardSize / 2, mCardSize / 2); // Center !
		cover.setRotationCenter(mCardSize / 2, mCardSize / 2); // Center !
		mCardsGroup.attachChild(cover);
		mScene.registerTouchArea(cover);
		
		// Set pointers for easy access.
		cover.inside = inside;
		inside.cover = cover;
	}

	/**
	 * @param pCover: The cover that the user just clicked. 
	 */
	private void flipUp(final Cover pCover) {
		// Set before the animation starts so repeat touches are ignored during it.
		pCover.isOpened = true;
		// Cover squeezes horizontally 1 -> 0 (Y to 0.9) for half of FLIP_TIME. Then the inside
		// widens 0 -> 1, which together looks like one card turning.
		pCover.registerEntityModifier(new ScaleModifier(FLIP_TIME / 2, 1, 0, 1, 0.9f, new IEntityModifier.IEntityModifierListener() {
			@Override
			public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) {}

			@Override
			public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {
				final Cover cover = (Cover)pItem;
				cover.inside.registerEntityModifier(new ScaleModifier(FLIP_TIME / 2, 0, 1, 0.9f, 1));
			}
		}));
		AudioPlayer.playSound(AudioPlayer.soundOpenCard);
	}
	
	/**
	 * @param pInside: The inside of the card to flip down. 
	 */
	private void flipDown(final Inside pInside) {
		// Reverse of flipUp: the inside shrinks first, then the cover widens back, for a total of
		// FLIP_TIME.
		pInside.cover.isOpened = false;
		pInside.registerEntityModifier(new ScaleModifier(FLIP_TIME / 2, 1, 0, 1, 0.9f, new IEntityModifier.IEntityModifierListener() {
			@Override
			public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) {}

			@Override
			public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {
				final Inside inside = (Inside)pItem;
				inside.cover.registerEntityModifier(new ScaleModifier(FLIP_TIME / 2, 0, 1, 0.9f, 1));
			}
		}));
	}
	
	/**
	 * Cover: specific class for cards' covers.
	 * Has an 'Inside' object that's 'under' the cover and say if the cover is opened or not.
	 */
	private class Cover extends TiledSprite {
		public Inside inside;
		public boolean isOpened;
		
		public Cover(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
			super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
			isOpened = false;
		}
	}
	
	/**
	 * Inside: specific class for cards' insides.
	 * Has a 'Cover' object that's 'above' the inside and a 'cardType' for easy use.
	 */
	private class Inside extends Sprite {
		public Cover cover;
		public int cardType;
		
		public Inside(final int pCardType, final float pX, final float pY, final ITextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
			super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
			cardType = pCardType;
		}
	}
	
	/** 
	 * Check the two opened cards.
	 * If the two opened cards are a pair - make a nice effect, and remove the two cards
	 * If not - wait WAIT_SHOW_TIME and then flip both of them down.
	 */
	private void checkOpenedCards() {
		// Blocks a third card until the timer below resets the pair.
		mIsAllowOpen = false;
		if (mFirstCard.cardType == mSecondCard.cardType) { // If the two card are a pair.
			// Wait, do effect, detach cards, check win.
			mCardsGroup.registerUpdateHandler(new TimerHandler(1.1f, new ITimerCallback() {
				@Override
				public void onTimePassed(final TimerHandler pTimerHandler) {
					// Copied before mFirstCard and mSecondCard are cleared below, because the
					// effect listeners still need both cards.
					final Inside fc = mFirstCard, sc = mSecondCard; // For easy use by listeners.
					mIsAllowOpen = true;
					
					// No more need for the covers.
					Util.safeDetach(fc.cover);
					Util.safeDetach(sc.cover);
					
					mFirstCard = mSecondCard = null; // Can click more cards.
					// Later pairs get higher z-indices, so an earlier pair's inside never draws
					// over a later one.
					fc.setZIndex(mFoundTypes); // Make sure the different insides don't 'level-up' over each other.
					sc.setZIndex(mFoundTypes); // Make sure the different insides don't 'level-up' over each other.
					mCardsGroup.sortChildren();
					
					// Effect of dying and checkWin.
					if (mIsBackground) { // Pulsing.
						fc.registerEntityModifier(new SequenceEntityModifier(new ScaleModifier(CORRECT_EFFECT_TIME / 2, 1, 1.1f), new ScaleModifier(CORRECT_EFFECT_TIME / 2, 1.1f, 1)));
						sc.registerEntityModifier(new SequenceEntityModifier(new ScaleModifier(CORRECT_EFFECT_TIME / 2, 1, 1.1f), new ScaleModifier(CORRECT_EFFECT_TIME / 2, 1.1f, 1, new IEntityModifier.IEntityModifierListener() {
							@Override
							public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}

							@Override
							public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
								// Counted only when the effect finishes, so the scene changes
								// after the last pair's animation. Only sc carries the listener,
								// so each pair counts once.
								++mFoundTypes;
								checkWin();
							}
						})));
					} else { // Shrinking and spinning.
						fc.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(CORRECT_EFFECT_TIME, 1, 0), new RotationModifier(CORRECT_EFFECT_TIME, 0, 360)));
						sc.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(CORRECT_EFFECT_TIME, 1, 0), new RotationModifier(CORRECT_EFFECT_TIME, 0, 360, new IEntityModifier.IEntityModifierListener() {
							@Override
							public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}

							@Override
							public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
								Util.safeDetach(fc);
								Util.safeDetach(sc);
								++mFoundTypes;
								checkWin();
							}
						})));
					}
					AudioPlayer.playSound(AudioPlayer.soundCorrect);
				}
			}));
		} else { // If the two cards aren't a pair.
			/* Wait WAIT_SHOW_TIME and then flip them down. */
			mCardsGroup.registerUpdateHandler(new TimerHandler(WAIT_SHOW_TIME, new ITimerCallback() {
				@Override
				public void onTimePassed(final TimerHandler pTimerHandler) {
					mIsAllowOpen = true;
					// Must run before the references are cleared on the next line.
					flipDown(mFirstCard);
					flipDown(mSecondCard);
					
					mFirstCard = mSecondCard = null; // Can click more cards.
				}
			}));
		}
	}
	
	/**
	 * Check if the user has totally succeeded and won the level.
	 * If so, switch to the victory scene.
	 */
	private void checkWin() {
		// Every type counted once per pair, so mNumCards / 2 found types means the board is empty.
		if (mFoundTypes == mNumCards / 2) {
			Director.changeScene(new LevelClearedScene(mClicks, mLevelSettings));
		}
	}
	
	/**
	 * Update the clicks text.
	 */
	private void updateClicksText() {
		mClicksText.setText(String.valueOf(mClicks));
	}

	/** 
	 * @see com.obtaro.kidsmemory.scenes.IScene#effectStartScene()
	 */
	@Override
	public float effectStartScene() {
		// Scale up main Entity.
		mCardsGroup.setScaleCenter(mLevelSettings.numCols * mCardSize / 2, mLevelSettings.numRows * mCardSize / 2); // Set effect to start from the board center.
		mCardsGroup.registerEntityModifier(new ScaleModifier(0.3f, 0, 1));
		mClicksLabel.registerEntityModifier(new MoveYModifier(0.3f, 720f, mClicksLabel.getY()));
		mClicksText.registerEntityModifier(new MoveYModifier(0.3f, 720f, mClicksText.getY()));
		mBackButton.registerEntityModifier(new MoveModifier(0.3f, -100f, mBackButton.getX(), 720f, mBackButton.getY()));
		
		// Matches the 0.3 s duration of every modifier started above.
		return 0.3f;
	}

	/** 
	 * @see com.obtaro.kidsmemory.scenes.IScene#effectEndScene()
	 */
	@Override
	public float effectEndScene() {
		mCardsGroup.registerEntityModifier(new ScaleModifier(0.3f, 1, 0));
		mClicksLabel.registerEntityModifier(new MoveYModifier(0.3f, mClicksLabel.getY(), 720f));
		mClicksText.registerEntityModifier(new MoveYModifier(0.3f, mClicksText.getY(), 720f));
		mBackButton.registerEntityModifier(new MoveModifier(0.3f, mBackButton.getX(), -100f, mBackButton.getY(), 720f));
		
		return 0.3f;
	}

	/** 
	 * @see com.obtaro.kidsmemory.scenes.IScene#systemBackPressed()
	 */
	@Override
	public boolean systemBackPressed() {
		Director.changeScene(new LevelSelectScene());
		return true;
	}
}
