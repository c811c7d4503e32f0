/*
 * Checks which setting gates Assets.playMusic. With music off at launch, none of the three tracks
 * starts. Other tracks follow musicOn. The fire music follows soundOn alone: it plays with music
 * off and stays silent with sound off, whatever musicOn is.
 */
package com.sollarix.voodoo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.andengine.audio.music.Music;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MusicTest {

	@Test
	public void musicOffAtLaunchPlaysNoTrackAndTheFireMusicFollowsSound() {
		// MUSIC_TRACK 2 is stored too, so even a stored track choice must not play while music is
		// off.
		RuntimeEnvironment.getApplication().getSharedPreferences("VoodooActivity", Context.MODE_PRIVATE).edit()
				.putBoolean("MUSIC_ON", false).putInt("MUSIC_TRACK", 2).commit();
		Game.launch();
		for (Music track : new Music[] { Assets.music1, Assets.music2, Assets.music3 }) {
			assertFalse(track.isPlaying());
		}

		// every track but the fire follows the music setting
		Assets.playMusic(Assets.music5);
		assertFalse(Assets.music5.isPlaying());
		Settings.musicOn = true;
		Assets.playMusic(Assets.music5);
		assertTrue(Assets.music5.isPlaying());

		// the fire follows the sound setting alone
		Settings.musicOn = false;
		Assets.playMusic(Assets.fireMusic);
		assertTrue(Assets.fireMusic.isPlaying());
		// Paused so that the next isPlaying reflects only the next call.
		Assets.fireMusic.pause();
		Settings.soundOn = false;
		Assets.playMusic(Assets.fireMusic);
		assertFalse(Assets.fireMusic.isPlaying());
		Settings.musicOn = true;
		Assets.playMusic(Assets.fireMusic);
		assertFalse(Assets.fireMusic.isPlaying());
	}
}
