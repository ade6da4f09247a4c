/*
 * Checks the settings dialog's three check boxes against Config, and the music and sounds held by
 * AudioPlayer, through taps and the activity lifecycle driven by the controller. boxes() reads the
 * check box tiles in the order they are attached: sound, music, background. music() reads
 * AudioPlayer's private static musicBackground by reflection. The asserts expect the sound play
 * counters to start at zero in each test.
 */
package com.obtaro.kidsmemoryfruit;

import static com.obtaro.kidsmemoryfruit.Game.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obtaro.kidsmemory.common.AudioPlayer;
import com.obtaro.kidsmemory.common.Config;
import com.obtaro.kidsmemory.common.ResourcesManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.andengine.audio.music.Music;
import org.andengine.entity.sprite.TiledSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The settings dialog, sound and music, from the start, by touch and the activity's lifecycle.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	/**
	 * Points of the sound, music and background boxes in the settings dialog.
	 */
	static final float[] SOUND = {250, 235}, MUSIC = {250, 335}, BACKGROUND = {350, 435};
	static final float[] OK = ScreensTest.OK;

	private final Game game = new Game();

	private void tap(float[] pPoint) {
		game.tap(pPoint[0], pPoint[1]);
	}

	private static void openSettings(Game pGame) {
		pGame.tap(ScreensTest.SUBMENU[0], ScreensTest.SUBMENU[1]);
		pGame.tap(ScreensTest.SETTINGS[0], ScreensTest.SETTINGS[1]);
	}

	/** The tiles of the sound, music and background boxes: 1 is ticked. */
	private static List<Integer> boxes() {
		final List<Integer> tiles = new ArrayList<Integer>();
		for (TiledSprite box : Game.tiled(ResourcesManager.checkBox)) {
			tiles.add(box.getCurrentTileIndex());
		}
		return tiles;
	}

	private static Music music() throws Exception {
		final Field field = AudioPlayer.class.getDeclaredField("musicBackground");
		field.setAccessible(true);
		// The field is static, so it is read with a null receiver.
		return (Music) field.get(null);
	}

	@Test
	public void theSettingsDialogShowsTogglesAndSavesOnOkOnly() {
		openSettings(game);
		// By default sound is on, and music and background are off.
		assertEquals(List.of(1, 0, 0), boxes());
		tap(SOUND);
		tap(BACKGROUND);
		assertEquals(List.of(0, 0, 1), boxes());
		// The back key leaves the settings dialog open, unlike on the other dialogs.
		game.back();
		assertTrue(shows(ResourcesManager.dialogSettings));
		// CANCEL drops the toggles, so sound is still on.
		tap(ScreensTest.CANCEL);
		assertTrue(shows(ResourcesManager.banner));
		assertTrue(Config.isSound());
		openSettings(game);
		assertEquals(List.of(1, 0, 0), boxes());
		tap(SOUND);
		tap(MUSIC);
		tap(BACKGROUND);
		// OK saves all three boxes at once.
		tap(OK);
		assertTrue(shows(ResourcesManager.banner));
		assertFalse(Config.isSound());
		assertTrue(Config.isMusic());
		assertTrue(Config.isBackground());
		openSettings(game);
		assertEquals(List.of(0, 1, 1), boxes());
	}

	@Test
	public void theMusicBoxPlaysAtOnceAndCancelSetsItBack() throws Exception {
		assertFalse(music().isPlaying());
		openSettings(game);
		tap(MUSIC);
		// Ticking the box starts looping music before OK is tapped.
		assertTrue(music().isPlaying());
		assertTrue(music().isLooping());
		tap(MUSIC);
		assertFalse(music().isPlaying());
		tap(MUSIC);
		// After a tick, CANCEL stops the music and saves nothing.
		tap(ScreensTest.CANCEL);
		assertFalse(music().isPlaying());
		assertFalse(Config.isMusic());
	}

	@Test
	public void savedMusicPlaysFromTheStartAndPausesWithTheActivity() throws Exception {
		openSettings(game);
		tap(MUSIC);
		tap(OK);
		// Pausing stops the music, and stopping keeps the saved setting.
		game.controller.pause();
		assertFalse(music().isPlaying());
		game.controller.stop();
		assertFalse(music().isPlaying());
		assertTrue(Config.isMusic());
		// After restart and resume the music plays again after a short wait.
		game.controller.restart().resume();
		Game.wait(0.1f);
		assertTrue(music().isPlaying());
		game.controller.pause().stop().destroy();
		assertFalse(music().isPlaying());
		// After destroy, a new start plays the saved music from the beginning.
		new Game();
		assertTrue(music().isPlaying());
	}

	@Test
	public void musicOffNeverPlays() throws Exception {
		// With music off, neither a lifecycle round trip nor a game starts it.
		game.controller.pause().stop().restart().resume();
		Game.wait(0.1f);
		assertFalse(music().isPlaying());
		tap(ScreensTest.PLAY);
		tap(GameplayTest.EASY);
		assertFalse(music().isPlaying());
	}

	@Test
	public void withSoundSavedOffNoSoundPlays() {
		openSettings(game);
		tap(SOUND);
		tap(OK);
		final int touches = AudioPlayer.soundTouch.getPlayCount();
		tap(ScreensTest.PLAY);
		tap(GameplayTest.EASY);
		// The point (240, 300) lies on the EASY board, so this touch turns a card, counted as
		// click "1" but silent.
		game.touch(240, 300);
		Game.wait(0.5f);
		assertEquals(touches, AudioPlayer.soundTouch.getPlayCount());
		assertEquals(0, AudioPlayer.soundOpenCard.getPlayCount());
		assertEquals("1", Game.texts().get(0));
	}

	@Test
	public void withSoundOnButtonsAndTurnedCardsPlay() {
		tap(ScreensTest.PLAY);
		tap(GameplayTest.EASY);
		// Two button taps played two touch sounds, and one turned card played one open-card sound.
		assertEquals(2, AudioPlayer.soundTouch.getPlayCount());
		game.touch(240, 300);
		Game.wait(0.5f);
		assertEquals(1, AudioPlayer.soundOpenCard.getPlayCount());
	}

	@Test
	public void settingsLastAcrossANewStart() {
		openSettings(game);
		tap(SOUND);
		tap(BACKGROUND);
		tap(OK);
		// Settings survive destroying the activity and building a new Game.
		game.controller.pause().stop().destroy();
		openSettings(new Game());
		assertEquals(List.of(0, 0, 1), boxes());
	}
}
