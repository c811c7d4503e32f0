/*
 * Checks the spells screen opened from the pause menu. It covers greedy text wrapping and the
 * arrows that slide between spell pages. The arrows wrap from last to first and back, and any
 * press within 400 ms of the last is ignored. It also covers the English and Russian switch, which
 * is saved as LANG on Back. Real sleeps separate the presses, while Game.run advances game time so
 * each slide can finish.
 */
package com.sollarix.voodoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpellsTest {

	/** The arrows' throttle reads the wall clock. */
	private static void waitPastThrottle() throws InterruptedException {
		// 410 ms clears the 400 ms window with 10 ms to spare.
		Thread.sleep(410);
	}

	@Test
	public void arrowsSlideWrapAndThrottleAndTheLanguageIsSwappedAndSaved() throws InterruptedException {
		final VoodooActivity activity = Game.launch();
		MainState.showPauseMenuScene();
		Game.tap(PauseMenuScene.buttonSpells);
		final int count = SpellsScene.spells.size();
		// the spells' texts wrap greedily at the given width; a text without a space stays whole
		assertEquals("one two\nthree four", MainState.spellsScene.getNormalizedText("one two three four", 10));
		// A single word of 11 characters is kept whole even at width 4.
		assertEquals("incantation", MainState.spellsScene.getNormalizedText("incantation", 4));

		Game.tap(SpellsScene.buttonRight);
		Game.tap(SpellsScene.buttonRight); // within 400 ms: ignored
		Game.run(350);
		assertEquals(1, SpellsScene.curSpell);
		// After 350 ms the slide is over. The shown page rests at x 30 with its title centred on
		// 240, and the other page is parked 500 to the left at -470.
		assertEquals(30f, SpellsScene.spell1.getX(), 0.01f);
		assertEquals(240f, SpellsScene.title1.getX() + SpellsScene.title1.getWidth() / 2, 0.01f);
		assertEquals(-470f, SpellsScene.spell2.getX(), 0.01f);
		assertEquals(SpellsScene.spellsEn.get(1), SpellsScene.spell1.getText());

		waitPastThrottle();
		Game.tap(SpellsScene.buttonLeft);
		Game.run(350);
		waitPastThrottle();
		Game.tap(SpellsScene.buttonLeft); // wraps from the first to the last
		Game.run(350);
		assertEquals(count - 1, SpellsScene.curSpell);
		// Going left parks the outgoing page at 530, which is 500 to the right of the resting 30
		// and mirrors the -470 after going right.
		assertEquals(530f, SpellsScene.spell2.getX(), 0.01f);
		assertEquals(30f, SpellsScene.spell1.getX(), 0.01f);
		waitPastThrottle();
		Game.tap(SpellsScene.buttonRight); // and from the last to the first
		Game.run(350);
		assertEquals(0, SpellsScene.curSpell);

		Game.tap(SpellsScene.buttonEnRu);
		assertEquals(1, SpellsScene.buttonEnRu.getCurrentTileIndex());
		assertEquals(SpellsScene.titlesRu.get(0), SpellsScene.title1.getText());
		assertEquals(SpellsScene.spellsRu.get(0), SpellsScene.spell1.getText());
		// The same list object must now back the shown spells, not a copy of it.
		assertSame(SpellsScene.spellsRu, SpellsScene.spells);

		Game.tap(SpellsScene.buttonBack);
		assertEquals(MainState.PAUSE_MENU_STATE, MainState.state);
		assertEquals(Settings.RU, activity.getPreferences(Activity.MODE_PRIVATE).getInt("LANG", 0));

		// Reopening the screen and pressing the switch again brings back English and tile 0.
		MainState.showSpellsScene();
		Game.tap(SpellsScene.buttonEnRu);
		assertEquals(0, SpellsScene.buttonEnRu.getCurrentTileIndex());
		assertEquals(SpellsScene.titlesEn.get(0), SpellsScene.title1.getText());
	}
}
