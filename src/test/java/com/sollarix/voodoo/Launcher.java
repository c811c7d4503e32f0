package com.sollarix.voodoo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** README's start: the host's part of a launch (Robolectric plays Android), then the screen that shows. */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
	private static final String[] SCREENS = { "", "the main menu", "the game", "", "the pause menu", "settings", "the photo menu", "spells" };

	@Test
	public void start() {
		Game.launch();
		System.out.println("Game started: " + SCREENS[MainState.state] + " shows.");
	}
}
