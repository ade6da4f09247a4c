/*
 * Plays whole games through Game's taps and waits, then checks the board, the click counter, the
 * level cleared dialog and the saved scores against what a player would see. A card is a visible
 * sprite whose region is in ResourcesManager.cardsInside[1], and its partner is the other visible
 * card with the same region. win turns such pairs until none remain. JUnit builds a fresh Game for
 * each test, so each test starts on the main menu, and most tap PLAY first to reach the level
 * select. Fixed waits give turning, matching and scene changes time on the looper's clock.
 */
package com.obtaro.kidsmemoryfruit;

import static com.obtaro.kidsmemoryfruit.Game.shows;
import static com.obtaro.kidsmemoryfruit.Game.texts;
import static com.obtaro.kidsmemoryfruit.Game.tiled;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.obtaro.kidsmemory.common.Config;
import com.obtaro.kidsmemory.common.ResourcesManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Playing a game to the end, the level cleared dialog, high scores and custom sizes, by touch from
 * the start. Cards are found by the inside they show, as a test can't remember them as a child would.
 */
@RunWith(RobolectricTestRunner.class)
public class GameplayTest {
	/**
	 * Centres of the level select's buttons on the 480x720 camera; CUSTOM is the same point
	 * ScreensTest uses.
	 */
	static final float[] EASY = {240, 150}, MEDIUM = {240, 270}, HARD = {240, 390}, CUSTOM = {240, 510};
	static final float[] BACK = ScreensTest.BACK, OK = ScreensTest.OK;
	/**
	 * Buttons of the level cleared dialog: MENU goes back to the level select, and REPLAY opens
	 * the same board again with the counter at zero.
	 */
	static final float[] MENU = {170, 445}, REPLAY = {330, 445};
	/**
	 * Plus and minus controls in the custom dialog, rows at x 145 and columns at x 335. The
	 * dialog's texts are rows, columns and their product, as the MINUS_ROW step from 5,4,20 to
	 * 4,4,16 shows.
	 */
	static final float[] PLUS_ROW = {145, 267}, MINUS_ROW = {145, 407}, PLUS_COL = {335, 267}, MINUS_COL = {335, 407};
	/**
	 * Tabs of the high scores dialog; the level bar takes tile 0, 1 or 2 for the easy, medium or
	 * hard tab.
	 */
	static final float[] TAB_EASY = {100, 220}, TAB_MEDIUM = {228, 200}, TAB_HARD = {350, 210};

	/**
	 * Its constructor already waits through loading, so the main menu shows when a test begins.
	 */
	private final Game game = new Game();

	private void tap(float[] pPoint) {
		game.tap(pPoint[0], pPoint[1]);
	}

	/** The insides of the cards on the board. */
	private static List<Sprite> cards() {
		// Matching on regions lets the test find a pair without remembering cards. Because
		// showing() skips hidden subtrees, a found pair drops out of the list once it is no longer
		// visible.
		final List<ITextureRegion> insides = Arrays.asList(ResourcesManager.cardsInside[1]);
		final List<Sprite> cards = new ArrayList<Sprite>();
		for (Entity entity : Game.showing()) {
			if (entity instanceof Sprite && insides.contains(((Sprite) entity).getTextureRegion())) {
				cards.add((Sprite) entity);
			}
		}
		return cards;
	}

	/**
	 * Returns null when no other visible card shows the same region.
	 */
	private static Sprite partner(Sprite pCard) {
		for (Sprite card : cards()) {
			if (card != pCard && card.getTextureRegion() == pCard.getTextureRegion()) {
				return card;
			}
		}
		return null;
	}

	/** The card's middle on the camera. */
	private static float[] middle(Sprite pCard) {
		// Card positions are relative to the board, so the board's offset is added. For a card at
		// (0, 0) on the EASY board, which sits at (20, 41.67) with a side of 146.67, the middle is
		// (93.33, 115).
		final Entity board = pCard.getParent();
		return new float[] {board.getX() + pCard.getX() + pCard.getWidth() / 2, board.getY() + pCard.getY() + pCard.getHeight() / 2};
	}

	private void turn(Sprite pCard) {
		final float[] middle = middle(pCard);
		// A bare touch with a 0.2 s wait, not a 0.7 s tap, so the second card of a pair turns
		// while the first is still shown.
		game.touch(middle[0], middle[1]);
		Game.wait(0.2f);
	}

	private static String clicks() {
		// The click counter is the first Text in showing order on a game board, and it starts at
		// "0".
		return texts().get(0);
	}

	/** Opens a board from the level select and finds every pair, first after a miss if asked. */
	private void win(float[] pLevel, boolean pMissFirst) {
		// The caller must already be on the level select.
		tap(pLevel);
		// A deliberate miss adds two clicks: MEDIUM's 10 pairs give 20 clicks, and with a miss 22,
		// as the high score tests expect. The 1 s wait lets both cards turn back before pairs are
		// played.
		if (pMissFirst) {
			final Sprite first = cards().get(0);
			turn(first);
			for (Sprite card : cards()) {
				if (card.getTextureRegion() != first.getTextureRegion()) {
					turn(card);
					break;
				}
			}
			Game.wait(1f);
		}
		// The cap of 28 pairs covers 56 cards, the largest custom board of 8x7. The loop stops
		// early once no cards show.
		for (int pairs = 0; pairs < 28 && !cards().isEmpty(); pairs++) {
			final Sprite card = cards().get(0);
			turn(card);
			turn(partner(card));
			// With the 0.2 s after the partner's turn this gives 1.8 s, enough for a found pair to
			// shrink away, as the next test times it.
			Game.wait(1.6f);
		}
		// Gives the level cleared dialog time to appear.
		Game.wait(1f);
	}

	@Test
	public void eachLevelOpensItsBoardOfPairsCentred() {
		final float[][] levels = {EASY, MEDIUM, HARD};
		final int[][] sizes = {{4, 3}, {5, 4}, {6, 5}};
		tap(ScreensTest.PLAY);
		for (int i = 0; i < 3; i++) {
			tap(levels[i]);
			final List<Sprite> cards = cards();
			final int rows = sizes[i][0], cols = sizes[i][1];
			assertEquals(rows * cols, cards.size());
			for (Sprite card : cards) {
				assertNotNull(partner(card));
			}
			final float size = cards.get(0).getWidth();
			// Cards are square and fill at most 440 wide and 670 high. For MEDIUM, 5 rows by 4
			// columns, min(110, 134) gives 110, so the board sits at x (480-440)/2 = 20 and y
			// (670-550)/2 = 60.
			assertEquals(Math.min(440f / cols, 670f / rows), size, 0.01f);
			assertEquals((480 - cols * size) / 2, cards.get(0).getParent().getX(), 0.01f);
			assertEquals((670 - rows * size) / 2, cards.get(0).getParent().getY(), 0.01f);
			tap(BACK);
		}
	}

	@Test
	public void cardsTurnCountClicksAndTurnBackWhenTheyDiffer() {
		tap(ScreensTest.PLAY);
		tap(EASY);
		assertEquals("0", clicks());
		final Sprite first = cards().get(0);
		Sprite other = null, third = null;
		// other is the first card that differs from first, and third is a later card that differs
		// from both.
		for (Sprite card : cards()) {
			if (card.getTextureRegion() != first.getTextureRegion()) {
				if (other == null) {
					other = card;
				} else if (card.getTextureRegion() != other.getTextureRegion()) {
					third = card;
				}
			}
		}
		turn(first);
		assertEquals("1", clicks());
		// Turning an already shown card counts no click.
		turn(first);
		assertEquals("1", clicks());
		turn(other);
		assertEquals("2", clicks());
		// While the two are shown, no third card turns.
		turn(third);
		assertEquals("2", clicks());
		// Lets the two unmatched cards turn back before the next turn.
		Game.wait(0.8f);
		turn(first);
		assertEquals("3", clicks());
		// No pair was found, so all 12 EASY cards remain.
		assertEquals(12, cards().size());
		// A tap while the card's cover widens back turns it up again, its inside shown.
		turn(other);
		Game.wait(0.8f);
		turn(first);
		Game.wait(0.5f);
		assertEquals("5", clicks());
		final float[] middle = middle(first);
		// The inside, not a cover, answers at the card's middle, so the card really shows face up.
		assertTrue(first.contains(middle[0], middle[1]));
		for (TiledSprite cover : tiled(ResourcesManager.covers)) {
			assertFalse(cover.contains(middle[0], middle[1]));
		}
	}

	@Test
	public void aFoundPairShrinksAwayOrWithTheBackgroundSettingPulsesAndStays() {
		tap(ScreensTest.PLAY);
		tap(EASY);
		Sprite card = cards().get(0);
		turn(card);
		turn(partner(card));
		// After 0.6 s the found pair is still shrinking and counted. After a further second it is
		// gone.
		Game.wait(0.6f);
		assertEquals(12, cards().size());
		Game.wait(1f);
		assertEquals(10, cards().size());
		assertFalse(cards().contains(card));

		// The setting is saved straight to Config. BACK and EASY then open a new board that reads
		// it.
		Config.saveIsBackground(true);
		tap(BACK);
		tap(EASY);
		card = cards().get(0);
		turn(card);
		turn(partner(card));
		// With the background setting on, a found pair is still there 2 s later.
		Game.wait(2f);
		assertEquals(12, cards().size());
		assertTrue(cards().contains(card));
	}

	@Test
	public void findingTheLastPairShowsTheClicksOnTheLevelClearedDialog() {
		tap(ScreensTest.PLAY);
		win(EASY, false);
		assertTrue(shows(ResourcesManager.dialogLevelCleared));
		// EASY's 6 pairs without a miss make 12 clicks, the dialog's only text.
		assertEquals(Arrays.asList("12"), texts());
	}

	@Test
	public void levelClearedSavesTheScoreOnMenuReplayAndBack() {
		tap(ScreensTest.PLAY);
		win(MEDIUM, false);
		// The back key on the dialog saves the score just as MENU and REPLAY do.
		game.back();
		assertTrue(shows(ResourcesManager.easyButton));
		// Level index 1 is MEDIUM; unused slots read 0.
		assertArrayEquals(new int[] {20, 0, 0, 0, 0}, Config.getHighScores(1));
		win(MEDIUM, true);
		tap(MENU);
		assertTrue(shows(ResourcesManager.easyButton));
		assertArrayEquals(new int[] {20, 22, 0, 0, 0}, Config.getHighScores(1));
		win(MEDIUM, false);
		tap(REPLAY);
		// REPLAY saves the 20 in order before the 22, then opens a fresh board of 20 cards with
		// the counter at zero.
		assertArrayEquals(new int[] {20, 20, 22, 0, 0}, Config.getHighScores(1));
		assertEquals(20, cards().size());
		assertEquals("0", clicks());
	}

	@Test
	public void highScoresShowTheBestOfEachLevelFromWonGames() {
		tap(ScreensTest.PLAY);
		// HARD is 6 by 5, so 15 pairs make 30 clicks, and 32 with a miss.
		win(HARD, true);
		tap(MENU);
		win(HARD, false);
		tap(MENU);
		game.back();
		tap(ScreensTest.SUBMENU);
		tap(ScreensTest.HIGHSCORES);
		// The dialog opens on the easy tab, where no game was won, so every slot shows "--".
		assertEquals(Arrays.asList("--", "--", "--", "--", "--"), texts());
		assertEquals(0, tiled(ResourcesManager.highScoresLevelBars).get(0).getCurrentTileIndex());
		tap(TAB_HARD);
		assertEquals(Arrays.asList("30", "32", "--", "--", "--"), texts());
		assertEquals(2, tiled(ResourcesManager.highScoresLevelBars).get(0).getCurrentTileIndex());
		tap(TAB_MEDIUM);
		assertEquals(1, tiled(ResourcesManager.highScoresLevelBars).get(0).getCurrentTileIndex());
		tap(TAB_EASY);
		assertEquals(0, tiled(ResourcesManager.highScoresLevelBars).get(0).getCurrentTileIndex());
		// OK and, further on, the back key both return to the main menu, which shows the banner.
		tap(OK);
		assertTrue(shows(ResourcesManager.banner));
		tap(ScreensTest.SUBMENU);
		tap(ScreensTest.HIGHSCORES);
		game.back();
		assertTrue(shows(ResourcesManager.banner));
	}

	@Test
	public void highScoresKeepTheFiveFewestClicksInOrder() {
		// Scores are saved without the interface. The five fewest are kept in ascending order and
		// duplicates stay. 22 is worse than all five and is dropped, while 13 pushes out 20. Level
		// 0 leaves level 1 untouched.
		Config.saveHighScore(0, 14);
		Config.saveHighScore(0, 12);
		Config.saveHighScore(0, 20);
		Config.saveHighScore(0, 16);
		Config.saveHighScore(0, 14);
		assertArrayEquals(new int[] {12, 14, 14, 16, 20}, Config.getHighScores(0));
		Config.saveHighScore(0, 22);
		assertArrayEquals(new int[] {12, 14, 14, 16, 20}, Config.getHighScores(0));
		Config.saveHighScore(0, 13);
		assertArrayEquals(new int[] {12, 13, 14, 14, 16}, Config.getHighScores(0));
		assertArrayEquals(new int[] {0, 0, 0, 0, 0}, Config.getHighScores(1));
	}

	@Test
	public void theCustomSizeIsSavedAndPlayed() {
		tap(ScreensTest.PLAY);
		tap(CUSTOM);
		// The saved custom size starts at 5 rows by 4 columns.
		assertEquals(Arrays.asList("5", "4", "20"), texts());
		tap(PLUS_COL);
		// One more column would make 25 cards, and the dialog then shows 6 by 5, an even 30.
		assertEquals(Arrays.asList("6", "5", "30"), texts());
		tap(OK);
		assertEquals(30, cards().size());
		// On a custom board the covers take tile 3.
		assertEquals(3, tiled(ResourcesManager.covers).get(0).getCurrentTileIndex());
		tap(BACK);
		tap(CUSTOM);
		assertEquals(Arrays.asList("6", "5", "30"), texts());
		tap(MINUS_ROW);
		// CANCEL drops the MINUS_ROW change and returns to the level select, and the dialog shows
		// the saved 6,5,30 again.
		tap(ScreensTest.CANCEL);
		assertTrue(shows(ResourcesManager.easyButton));
		tap(CUSTOM);
		assertEquals(Arrays.asList("6", "5", "30"), texts());
		game.back();
		assertTrue(shows(ResourcesManager.easyButton));
	}

	@Test
	public void customSizesKeepAnEvenTotalWithinTheirLimits() {
		tap(ScreensTest.PLAY);
		tap(CUSTOM);
		// 5x4: one row less is 4x4; with odd columns a row less steps by two, 4x3 to 2x3.
		tap(MINUS_ROW);
		assertEquals(Arrays.asList("4", "4", "16"), texts());
		tap(MINUS_COL);
		tap(MINUS_ROW);
		assertEquals(Arrays.asList("2", "3", "6"), texts());
		final List<TiledSprite> plus = tiled(ResourcesManager.plusButton), minus = tiled(ResourcesManager.minusButton);
		// Tile 2 marks a disabled button: the minus row button at 2 rows here, and the minus
		// column button at 2 columns below.
		assertEquals(2, minus.get(0).getCurrentTileIndex());
		tap(MINUS_COL);
		assertEquals(Arrays.asList("2", "2", "4"), texts());
		assertEquals(2, minus.get(1).getCurrentTileIndex());
		// Taps on a disabled button change nothing.
		tap(MINUS_ROW);
		tap(MINUS_COL);
		assertEquals(Arrays.asList("2", "2", "4"), texts());
		// Six taps of each take 2 by 2 up to 8 by 7, or 56 cards. There both plus buttons are
		// disabled and the minus row button is back on tile 0.
		for (int i = 0; i < 6; i++) {
			tap(PLUS_ROW);
			tap(PLUS_COL);
		}
		assertEquals(Arrays.asList("8", "7", "56"), texts());
		assertEquals(2, plus.get(0).getCurrentTileIndex());
		assertEquals(2, plus.get(1).getCurrentTileIndex());
		assertEquals(0, minus.get(0).getCurrentTileIndex());
		tap(OK);
		assertEquals(56, cards().size());
	}

	@Test
	public void theBackButtonAndKeyLeaveAGameForTheLevelSelect() {
		tap(ScreensTest.PLAY);
		tap(EASY);
		tap(BACK);
		assertTrue(shows(ResourcesManager.easyButton));
		tap(EASY);
		game.back();
		assertTrue(shows(ResourcesManager.easyButton));
		// The game scene no longer shows after the back key, not only the level select over it.
		assertFalse(shows(ResourcesManager.gameBackground));
	}
}
