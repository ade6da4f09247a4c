/*
 * Builds a bare activity without Game's wait and checks, by the looper's clock, that the loading
 * text shows at 0.5 s and the main menu with its banner and play button by 1.5 s.
 */
package com.obtaro.kidsmemoryfruit;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obtaro.kidsmemory.common.ResourcesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: Robolectric, as the host, builds the activity; the load screen shows, then the menu.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void startsOnTheLoadScreenThenShowsTheMainMenu() {
		Robolectric.buildActivity(KidsMemoryActivity.class).create().start().resume();
		Game.wait(0.5f);
		assertTrue(Game.shows(ResourcesManager.loadingText));
		assertFalse(Game.shows(ResourcesManager.banner));
		Game.wait(1f);
		assertTrue(Game.shows(ResourcesManager.banner));
		assertTrue(Game.shows(ResourcesManager.playButton));
		assertFalse(Game.shows(ResourcesManager.loadingText));
	}
}
