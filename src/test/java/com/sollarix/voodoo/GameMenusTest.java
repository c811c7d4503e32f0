/*
 * Taps through the game's top bar. The pause and photo buttons open their menus with the banner
 * shown. Resume, and the photo menu's point at 240, 400, return to the game with the banner
 * hidden. The pause menu's Menu button and the game's back button lead to the main menu.
 */
package com.sollarix.voodoo;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameMenusTest {

	@Test
	public void topBarOpensThePauseAndPhotoMenusAndTheyReturnToTheGame() {
		Game.launch();
		Game.tap(MainState.mainMenuScene.buttonCreate);

		Game.tap(MainState.gameScene.buttonPause);
		assertEquals(MainState.PAUSE_MENU_STATE, MainState.state);
		assertEquals(View.VISIBLE, VoodooActivity.adView.getVisibility());
		// PauseMenuScene's buttons are static, while the game and main menu buttons are reached
		// through MainState.
		Game.tap(PauseMenuScene.buttonResume);
		assertEquals(MainState.GAME_RUNNING_STATE, MainState.state);

		Game.tap(MainState.gameScene.buttonPause);
		Game.tap(PauseMenuScene.buttonSpells);
		assertEquals(MainState.SPELLS_STATE, MainState.state);
		// The spells screen is left by calling MainState directly, not by a tap.
		MainState.showPauseMenuScene();
		Game.tap(PauseMenuScene.buttonMenu);
		assertEquals(MainState.MAIN_MENU_STATE, MainState.state);

		Game.tap(MainState.mainMenuScene.buttonCreate);
		Game.tap(MainState.gameScene.buttonPhoto);
		assertEquals(MainState.PHOTO_MENU_STATE, MainState.state);
		assertEquals(View.VISIBLE, VoodooActivity.adView.getVisibility());
		Game.tap(240, 350 + 50);
		assertEquals(MainState.GAME_RUNNING_STATE, MainState.state);
		assertEquals(View.INVISIBLE, VoodooActivity.adView.getVisibility());

		Game.tap(MainState.gameScene.buttonBack);
		assertEquals(MainState.MAIN_MENU_STATE, MainState.state);
	}
}
