/*
 * Loads every texture and font the game uses once, at startup, into public static fields that
 * scenes read directly. init captures the engine, context and managers from the activity and then
 * calls loadAll. loadAll decodes each asset through createTextureRegion, createTiledTextureRegion
 * or createFont, which depend on those stored objects, so loadAll must not run before init. A
 * missing or unreadable image stops loading with an unchecked exception, leaving the later fields
 * unset.
 */
package com.obtaro.kidsmemory.common;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.engine.Engine;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.adt.io.in.IInputStreamOpener;

public class ResourcesManager {
	private static Engine mEngine;
	private static Context mContext;
	private static AssetManager mAssets;
	private static TextureManager mTextureManager;
	private static FontManager mFontManager;

	public static ITextureRegion mainBackground, loadingText, banner, clicksLabel;
	public static ITextureRegion submenuPanelBackground, blackBackground, dialogQuit;

	public static ITiledTextureRegion playButton, backButton, highScoresButton, settingsButton, instructionButton;
	public static ITiledTextureRegion submenuButton, aboutButton, yesButton, noButton, okButton;
	public static ITiledTextureRegion easyButton, mediumButton, hardButton, customButton, themesButton;
	public static ITiledTextureRegion themeButtons[], themeSelected, plusButton, minusButton, cancelButton;
	public static ITiledTextureRegion covers, menuButton, replayButton, checkBox, highScoresLevelBars;

	public static ITextureRegion gameBackground, cardsInside[][];
	public static ITextureRegion dialogLevelCleared, dialogCustom, customTitle, dialogTheme, themeTitle;
	public static ITiledTextureRegion levelClearedTitle;
	
	public static ITextureRegion dialogAbout, aboutTitle, instructionTitle, instructionImage, instructionGuide;
	public static ITextureRegion dialogSettings, settingsTitle;
	public static ITextureRegion dialogHighScores, highScoresTitle, highScoresLevelEasy, highScoresLevelMedium, highScoresLevelHard;

	public static Font fontSmall, fontNormal, fontLarge;
	
	static{
		// The arrays are sized from Globals before any load so the loops in loadAll can index
		// them. cardsInside is theme by card face, and themeButtons has one button per theme.
		cardsInside = new ITextureRegion[Globals.MAX_THEMES][Globals.MAX_TYPE_CARD_INSIDE];
		themeButtons = new ITiledTextureRegion[Globals.MAX_THEMES];
	}
	
	public static void init(Engine engine, BaseGameActivity gameActivity){
		mEngine = engine;
		mContext = gameActivity.getApplicationContext();
		mTextureManager = gameActivity.getTextureManager();
		mFontManager = gameActivity.getFontManager();
		mAssets = gameActivity.getAssets();
		// Loading happens inside init, so every resource field has been assigned once this call
		// returns.
		loadAll();
	}
	
	public static void loadAll(){
		mainBackground = createTextureRegion("gfx/bg_main.png");
		blackBackground = createTextureRegion("gfx/bg_main_black.png");
		
		// The 1 by 2 grid splits the image into two stacked frames, one per button state.
		backButton = createTiledTextureRegion("gfx/button_back.png", 1, 2);
		okButton = createTiledTextureRegion("gfx/button_ok.png", 1, 2);
		cancelButton = createTiledTextureRegion("gfx/button_cancel.png", 1, 2);

		loadingText = createTextureRegion("gfx/text_loading.png");
		banner = createTextureRegion("gfx/banner.png");

		playButton = createTiledTextureRegion("gfx/button_play.png", 1, 2);
		submenuPanelBackground = createTextureRegion("gfx/submenu_panel.png");
		highScoresButton = createTiledTextureRegion("gfx/button_highscores.png", 1, 2);
		settingsButton = createTiledTextureRegion("gfx/button_settings.png", 1, 2);
		instructionButton = createTiledTextureRegion("gfx/button_instruction.png", 1, 2);
		submenuButton = createTiledTextureRegion("gfx/button_submenu.png", 1, 2);
		aboutButton = createTiledTextureRegion("gfx/button_about.png", 1, 2);

		easyButton = createTiledTextureRegion("gfx/button_easy.png", 1, 2);
		mediumButton = createTiledTextureRegion("gfx/button_medium.png", 1, 2);
		hardButton = createTiledTextureRegion("gfx/button_hard.png", 1, 2);
		customButton = createTiledTextureRegion("gfx/button_custom.png", 1, 2);
		themesButton = createTiledTextureRegion("gfx/button_theme.png", 1, 2);

		themeSelected = createTiledTextureRegion("gfx/theme_selected.png", 2, 2);
		dialogCustom = createTextureRegion("gfx/bg_custom_size.png");
		customTitle = createTextureRegion("gfx/text_custom_size.png");
		// Plus and minus use three stacked frames, matching ButtonSprite's normal, pressed and
		// disabled states.
		plusButton = createTiledTextureRegion("gfx/button_plus.png", 1, 3);
		minusButton = createTiledTextureRegion("gfx/button_minus.png", 1, 3);

		dialogTheme = createTextureRegion("gfx/bg_common.png");
		themeTitle = createTextureRegion("gfx/text_select_themes.png");

		// The switch maps each theme index to its button image; cases 0 to 3 cover every index
		// below Globals.MAX_THEMES, which is 4.
		for(int i = 0; i < Globals.MAX_THEMES; i++){
			switch(i){
			case 0: themeButtons[i] = createTiledTextureRegion("gfx/theme_dragon.png", 1, 2); break;
			case 1: themeButtons[i] = createTiledTextureRegion("gfx/theme_fruit.png", 1, 2); break;
			case 2: themeButtons[i] = createTiledTextureRegion("gfx/theme_food.png", 1, 2); break;
			case 3: themeButtons[i] = createTiledTextureRegion("gfx/theme_sea.png", 1, 2); break;
			}
		}
		
		gameBackground = createTextureRegion("gfx/bg_game_play.png");
		clicksLabel = createTextureRegion("gfx/text_clicks.png");
		covers = createTiledTextureRegion("gfx/cover_card.png", 2, 2);
		
		// Only row 1 of cardsInside is filled, from gfx/200.png through gfx/227.png for the 28
		// faces. The rows of the other themes stay null, and Config.getThemeIndex returns 1.
		for(int i = 0; i < Globals.MAX_TYPE_CARD_INSIDE; i++){
			cardsInside[1][i] = createTextureRegion(String.format("gfx/%d.png", 200 + i));
		}

		dialogLevelCleared = createTextureRegion("gfx/bg_level_cleared.png");
		// A 2 by 8 grid yields 16 frames.
		levelClearedTitle = createTiledTextureRegion("gfx/text_level_cleared.png", 2, 8);		
		menuButton = createTiledTextureRegion("gfx/button_menu.png", 1, 2);
		replayButton = createTiledTextureRegion("gfx/button_replay.png", 1, 2);

		dialogAbout = createTextureRegion("gfx/bg_about.png");
		aboutTitle = createTextureRegion("gfx/text_about.png");
		instructionTitle = createTextureRegion("gfx/text_instruction.png");
		instructionImage = createTextureRegion("gfx/instruction_right.png");
		instructionGuide = createTextureRegion("gfx/instruction_guide.png");

		dialogSettings = createTextureRegion("gfx/bg_settings.png");
		settingsTitle = createTextureRegion("gfx/text_settings.png");
		checkBox = createTiledTextureRegion("gfx/checkbox.png", 1, 2);

		dialogHighScores = createTextureRegion("gfx/bg_highscores.png");
		highScoresTitle = createTextureRegion("gfx/text_highscores.png");
		highScoresLevelBars = createTiledTextureRegion("gfx/highscores_panel.png", 1, 3);
		highScoresLevelEasy = createTextureRegion("gfx/highscores_easy.png");
		highScoresLevelMedium = createTextureRegion("gfx/highscores_medium.png");
		highScoresLevelHard = createTextureRegion("gfx/highscores_hard.png");

		dialogQuit = createTextureRegion("gfx/bg_quit.png");
		yesButton = createTiledTextureRegion("gfx/button_yes.png", 1, 2);
		noButton = createTiledTextureRegion("gfx/button_no.png", 1, 2);
		
		// The same typeface is loaded at three sizes, each into its own font atlas.
		fontSmall = createFont("font/komika_display.ttf", 20);
		fontNormal = createFont("font/komika_display.ttf", 40);
		fontLarge = createFont("font/komika_display.ttf", 80);
	}
	
	/**
	 * Wraps a whole image file as one region. An opener rather than an open stream is given, so
	 * the texture can reopen the asset whenever it needs the bitmap data. An IOException becomes a
	 * RuntimeException carrying only the exception text.
	 */
	private static ITextureRegion createTextureRegion(final String pPath){
		try {
			BitmapTexture texture = new BitmapTexture(mEngine.getTextureManager(), new IInputStreamOpener() {
				@Override
				public InputStream open() throws IOException{
					return mContext.getAssets().open(pPath);
				}
			}, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			// load hands the texture to the texture manager for upload; without it the region
			// would have no texture on the GPU to draw from.
			texture.load();
			
			return TextureRegionFactory.extractFromTexture(texture);
		} catch (IOException e) {
			throw new RuntimeException(e.toString());
		}
	}
	
	/**
	 * Cuts the full image into pColumn by pRow equal tiles. For example, a 200 by 100 image with 1
	 * column and 2 rows gives two 200 by 50 tiles.
	 */
	private static TiledTextureRegion createTiledTextureRegion(final String pPath, int pColumn, int pRow){
		try {
			BitmapTexture texture = new BitmapTexture(mEngine.getTextureManager(), new IInputStreamOpener() {
				@Override
				public InputStream open() throws IOException{
					return mContext.getAssets().open(pPath);
				}
			}, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			texture.load();

			return TiledTextureRegion.create(texture, 0, 0, texture.getWidth(), texture.getHeight(), pColumn, pRow);
		} catch (IOException e) {
			throw new RuntimeException(e.toString());
		}
	}
	
	/**
	 * Builds an antialiased white font whose glyphs are drawn into a 256 by 256 bilinear atlas.
	 * load registers the font with the font manager so its glyphs can be rendered.
	 */
	private static Font createFont(String pPath, float pFontSize){
        ITexture fontTexture = new BitmapTextureAtlas(mTextureManager, 256, 256, TextureOptions.BILINEAR);
        Font font = FontFactory.createFromAsset(mFontManager, fontTexture, mAssets, pPath, pFontSize, true, Color.WHITE);
        font.load();
        return font;
	}
}
