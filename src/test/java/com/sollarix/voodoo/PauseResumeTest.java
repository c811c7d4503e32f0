/*
 * Checks that pausing the activity pauses both the music and the engine, and that resuming
 * restarts both, unless music was turned off in between.
 */
package com.sollarix.voodoo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PauseResumeTest {

	@Test
	public void pausingTheActivityPausesTheMusicAndResumingPlaysItAgain() {
		final VoodooActivity activity = Game.launch();
		assertTrue(Settings.music.isPlaying());
		Game.controller.pause();
		assertFalse(Settings.music.isPlaying());
		assertFalse(activity.getEngine().isRunning());
		Game.controller.resume();
		assertTrue(Settings.music.isPlaying());
		assertTrue(activity.getEngine().isRunning());

		Settings.musicOn = false;
		// Music is turned off after the launch, so resume must read musicOn instead of just
		// restarting the track that was playing.
		Game.controller.pause().resume();
		assertFalse(Settings.music.isPlaying());
	}
}
