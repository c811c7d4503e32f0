package com.sollarix.voodoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	@Test
	public void creditsFadeInAndOutAndTheButtonsTakeTheirTapsUnderThem() {
		Game.launch();
		final MainMenuScene menu = MainState.mainMenuScene;

		Game.tap(menu.buttonInfo);
		Game.run(250);
		assertEquals(0.5f, menu.credits.getAlpha(), 0.05f);
		Game.run(300);
		assertEquals(1f, menu.credits.getAlpha(), 0f);

		// the shown credits take a tap away from the buttons and fade out
		Game.tap(240, 300);
		assertEquals(MainState.MAIN_MENU_STATE, MainState.state);
		Game.run(350);
		assertEquals(0f, menu.credits.getAlpha(), 0f);

		// a second Info fades them out too
		Game.tap(menu.buttonInfo);
		Game.run(600);
		Game.tap(menu.buttonInfo);
		Game.run(350);
		assertEquals(0f, menu.credits.getAlpha(), 0f);

		// Start, under the shown credits, takes its tap: the game starts and the credits hide at once
		Game.tap(menu.buttonInfo);
		Game.run(600);
		Game.tap(240, 510);
		assertEquals(MainState.GAME_RUNNING_STATE, MainState.state);
		assertEquals(0f, menu.credits.getAlpha(), 0f);
		assertFalse(menu.creditsVisible);
		assertTrue(MainState.gameScene.isVisible() && !MainState.gameScene.isIgnoreUpdate());
		assertFalse(MainState.mainMenuScene.isVisible() || !MainState.mainMenuScene.isIgnoreUpdate());
		assertEquals(View.INVISIBLE, VoodooActivity.adView.getVisibility());

		MainState.showMainMenuScene();
		assertEquals(View.VISIBLE, VoodooActivity.adView.getVisibility());
		Game.tap(menu.buttonSelect);
		assertEquals(MainState.SETTINGS_MENU_STATE, MainState.state);
		assertTrue(MainState.settingsMenuScene.isVisible() && !MainState.mainMenuScene.isVisible());
	}
}
