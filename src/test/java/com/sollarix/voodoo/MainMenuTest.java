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
	public void creditsFadeInAndOutAndLetTapsThroughWhileTransparent() {
		Game.launch();
		final MainMenuScene menu = MainState.mainMenuScene;

		Game.tap(menu.buttonInfo);
		Game.run(250);
		assertEquals(0.5f, menu.credits.getAlpha(), 0.05f);
		Game.run(300);
		assertEquals(1f, menu.credits.getAlpha(), 0f);

		// the shown credits take a tap over the Start button and fade out
		Game.tap(240, 510);
		assertEquals(MainState.MAIN_MENU_STATE, MainState.state);
		Game.run(350);
		assertEquals(0f, menu.credits.getAlpha(), 0f);

		// a second Info fades them out too
		Game.tap(menu.buttonInfo);
		Game.run(600);
		Game.tap(menu.buttonInfo);
		Game.run(350);
		assertEquals(0f, menu.credits.getAlpha(), 0f);

		// transparent, they let the tap reach Start beneath them
		Game.tap(240, 510);
		assertEquals(MainState.GAME_RUNNING_STATE, MainState.state);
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
