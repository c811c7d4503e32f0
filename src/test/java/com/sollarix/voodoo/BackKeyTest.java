/*
 * Walks the back key through each screen state and checks where it leads. Game and settings go to
 * the main menu, the photo and pause menus go to the game, and spells go to the pause menu. From
 * the main menu the process ends. Leaving settings and spells must also write the sound and
 * language choices into the activity's preferences.
 */
package com.sollarix.voodoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Process;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class BackKeyTest {

	/**
	 * The key must be consumed: if onKeyDown returns false, the test fails.
	 */
	private static void back(final Activity activity) {
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
	}

	@Test
	public void backLeadsUpFromEachScreenAndEndsTheGameFromTheMainMenu() {
		final VoodooActivity activity = Game.launch();
		MainState.showGameScene();
		back(activity);
		assertEquals(MainState.MAIN_MENU_STATE, MainState.state);

		MainState.showPhotoMenuScene();
		back(activity);
		assertEquals(MainState.GAME_RUNNING_STATE, MainState.state);
		MainState.showPauseMenuScene();
		back(activity);
		assertEquals(MainState.GAME_RUNNING_STATE, MainState.state);

		MainState.showSettingsMenuScene();
		// The setting is changed only in memory here, so a stored false proves the back key saved
		// it.
		Settings.soundOn = false;
		back(activity);
		assertEquals(MainState.MAIN_MENU_STATE, MainState.state);
		assertFalse(activity.getPreferences(Activity.MODE_PRIVATE).getBoolean("SOUND_ON", true));

		MainState.showSpellsScene();
		Settings.language = Settings.RU;
		back(activity);
		assertEquals(MainState.PAUSE_MENU_STATE, MainState.state);
		assertEquals(Settings.RU, activity.getPreferences(Activity.MODE_PRIVATE).getInt("LANG", 0));

		MainState.showMainMenuScene();
		back(activity);
		// Robolectric's ShadowProcess records the kill instead of ending the test JVM.
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}
}
