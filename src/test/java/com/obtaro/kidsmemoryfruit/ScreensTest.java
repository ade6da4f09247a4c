/*
 * Walks the menus and dialogs from the main menu that each fresh Game opens on, tapping the points
 * below and checking which texture regions show. The banner marks the main menu, easyButton the
 * level select, and each dialog its own region. back() presses the back key and waits as a tap
 * does. GameplayTest and SettingsTest reuse these points.
 */
package com.obtaro.kidsmemoryfruit;

import static com.obtaro.kidsmemoryfruit.Game.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obtaro.kidsmemory.common.AudioPlayer;
import com.obtaro.kidsmemory.common.ResourcesManager;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Menus, screens, the back key and quitting, by touch from the start. Points are the centres of
 * the controls as the scenes place them on the 480x720 camera.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	/**
	 * PLAY, SUBMENU and ABOUT lie on the main menu; HIGHSCORES, SETTINGS and INSTRUCTIONS lie on
	 * the sliding panel.
	 */
	static final float[] PLAY = {240, 355}, SUBMENU = {50, 671}, ABOUT = {420, 671};
	static final float[] HIGHSCORES = {130, 470}, SETTINGS = {205, 565}, INSTRUCTIONS = {245, 670};
	/**
	 * BACK is the bottom-left button of the level select, game board and instructions; OK is
	 * shared by the dialogs.
	 */
	static final float[] BACK = {50, 695}, OK = {200, 525}, CUSTOM = {240, 510};
	static final float[] CANCEL = {320, 520}, YES = {120, 430}, NO = {360, 430};

	private final Game game = new Game();

	private void tap(float[] pPoint) {
		game.tap(pPoint[0], pPoint[1]);
	}

	@Test
	public void playOpensTheLevelSelectAndAboutTheAboutDialog() {
		tap(PLAY);
		assertTrue(shows(ResourcesManager.easyButton));
		assertFalse(shows(ResourcesManager.banner));
		game.back();
		tap(ABOUT);
		assertTrue(shows(ResourcesManager.dialogAbout));
	}

	@Test
	public void theSubmenuPanelSlidesInAndOutAndIgnoresTapsWhileSliding() {
		// The panel's buttons are hidden until SUBMENU is touched.
		assertFalse(shows(ResourcesManager.highScoresButton));
		game.touch(SUBMENU[0], SUBMENU[1]);
		Game.wait(0.2f);
		assertTrue(shows(ResourcesManager.highScoresButton));
		// Halfway, the panel's buttons are not yet in place, and a second tap does nothing.
		game.touch(HIGHSCORES[0], HIGHSCORES[1]);
		game.touch(SUBMENU[0], SUBMENU[1]);
		// By 0.7 s no dialog has opened, and the panel is still shown over the main menu.
		Game.wait(0.5f);
		assertTrue(shows(ResourcesManager.highScoresButton));
		assertTrue(shows(ResourcesManager.banner));
		// Sliding out, the panel is still visible at 0.2 s and gone by 0.5 s.
		game.touch(SUBMENU[0], SUBMENU[1]);
		Game.wait(0.2f);
		assertTrue(shows(ResourcesManager.highScoresButton));
		Game.wait(0.3f);
		assertFalse(shows(ResourcesManager.highScoresButton));
	}

	@Test
	public void thePanelOpensHighScoresSettingsAndInstructions() {
		float[][] buttons = {HIGHSCORES, SETTINGS, INSTRUCTIONS};
		ITextureRegion[] dialogs = {ResourcesManager.dialogHighScores, ResourcesManager.dialogSettings, ResourcesManager.instructionTitle};
		for (int i = 0; i < 3; i++) {
			tap(SUBMENU);
			tap(buttons[i]);
			assertTrue(shows(dialogs[i]));
			// Instructions close by the BACK button, the two dialogs by OK.
			tap(i == 2 ? BACK : OK);
			assertTrue(shows(ResourcesManager.banner));
		}
	}

	@Test
	public void aboutAndInstructionsReturnToTheMenuByButtonAndByBackKey() {
		tap(ABOUT);
		tap(OK);
		assertTrue(shows(ResourcesManager.banner));
		tap(ABOUT);
		game.back();
		assertTrue(shows(ResourcesManager.banner));
		tap(SUBMENU);
		tap(INSTRUCTIONS);
		assertTrue(shows(ResourcesManager.instructionGuide));
		game.back();
		assertTrue(shows(ResourcesManager.banner));
	}

	@Test
	public void theLevelSelectReturnsToTheMenuAndOpensTheCustomDialog() {
		tap(PLAY);
		tap(BACK);
		assertTrue(shows(ResourcesManager.banner));
		tap(PLAY);
		tap(CUSTOM);
		assertTrue(shows(ResourcesManager.dialogCustom));
	}

	@Test
	public void theBackKeyOnTheMenuAsksToQuit() {
		game.back();
		assertTrue(shows(ResourcesManager.dialogQuit));
		tap(NO);
		assertTrue(shows(ResourcesManager.banner));
		// The first back key opens the quit dialog and the second closes it.
		game.back();
		game.back();
		assertTrue(shows(ResourcesManager.banner));
		// The quit dialog alone does not end the activity; only YES does.
		game.back();
		assertFalse(game.activity.isFinishing());
		tap(YES);
		assertTrue(game.activity.isFinishing());
	}

	@Test
	public void theBackKeyIsSwallowedWhileTheSceneChanges() {
		// Touching without a wait starts the change to the level select, and the back key pressed
		// during it is ignored.
		game.touch(PLAY[0], PLAY[1]);
		game.back();
		assertTrue(shows(ResourcesManager.easyButton));
		assertFalse(shows(ResourcesManager.dialogQuit));
		assertFalse(game.activity.isFinishing());
	}

	@Test
	public void theBackKeyOnTheLoadScreenEndsTheActivity() {
		// A second activity built without Game's 1.5 s wait, so at 0.4 s it still shows the
		// loading text.
		KidsMemoryActivity activity = Robolectric.buildActivity(KidsMemoryActivity.class).setup().get();
		Game.wait(0.4f);
		assertTrue(shows(ResourcesManager.loadingText));
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void eachButtonPlaysTheTouchSound() {
		// Each of these 17 taps must add exactly one touch sound.
		float[][] taps = {PLAY, BACK, ABOUT, OK, SUBMENU, HIGHSCORES, OK, SUBMENU, SETTINGS, CANCEL,
				SUBMENU, INSTRUCTIONS, BACK, PLAY, CUSTOM, CANCEL, BACK};
		for (int i = 0; i < taps.length; i++) {
			int before = AudioPlayer.soundTouch.getPlayCount();
			tap(taps[i]);
			assertEquals("tap " + i, before + 1, AudioPlayer.soundTouch.getPlayCount());
		}
		game.back();
		tap(NO);
		// Since the count began at zero, loading and the back key played no touch sound, and NO
		// played one.
		assertEquals(taps.length + 1, AudioPlayer.soundTouch.getPlayCount());
	}
}
