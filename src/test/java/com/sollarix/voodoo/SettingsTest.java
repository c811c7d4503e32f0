/*
 * Goes through the settings screen one control at a time. Each press must act at once: sound is
 * muted, music pauses and resumes, and the background and track switch. Leaving through Back must
 * write all four values to the activity's preferences. A new game then shows the chosen
 * background.
 */
package com.sollarix.voodoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	@Test
	public void eachControlActsAtOnceAndIsSavedOnLeaving() {
		final VoodooActivity activity = Game.launch();
		Game.tap(MainState.mainMenuScene.buttonSelect);
		final SettingsMenuScene settings = MainState.settingsMenuScene;

		// sound off: no sound plays
		Game.tap(settings.buttonSound);
		assertEquals(1, settings.buttonSound.getCurrentTileIndex());
		assertFalse(Settings.soundOn);
		// Playing a sound while sound is off must leave its play count at 0.
		Assets.playSound(Assets.stick1Sound);
		assertEquals(0, Assets.stick1Sound.getPlayCount());

		// music off pauses the track, on plays it again
		Game.tap(settings.buttonMusic);
		assertEquals(1, settings.buttonMusic.getCurrentTileIndex());
		assertFalse(Assets.music1.isPlaying());
		// A second press toggles back to tile 0, and the first track plays again.
		Game.tap(settings.buttonMusic);
		assertEquals(0, settings.buttonMusic.getCurrentTileIndex());
		assertTrue(Assets.music1.isPlaying());

		// the second preview lights, the others dim, and the game shows that background
		Game.tap(240, 220);
		assertEquals(Settings.BG_PENTA, Settings.background);
		assertEquals(1f, settings.bg2Preview.getRed(), 0f);
		assertEquals(0.5f, settings.bg1Preview.getRed(), 0f);
		assertEquals(0.5f, settings.bg3Preview.getRed(), 0f);

		// the third track row: highlighted, and its music replaces the first
		Game.tap(240, 480);
		assertEquals(3, Settings.musicTrack);
		assertEquals(1f, settings.rect3.getRed(), 0f);
		assertEquals(0f, settings.rect1.getRed(), 0f);
		assertFalse(Assets.music1.isPlaying());
		assertTrue(Assets.music3.isPlaying());

		// The preferences are read only after Back, because writing them on leaving is the rule
		// under test.
		Game.tap(settings.buttonBack);
		assertEquals(MainState.MAIN_MENU_STATE, MainState.state);
		final SharedPreferences saved = activity.getPreferences(Activity.MODE_PRIVATE);
		// Each default is the opposite of the expected value, so a key that was never written
		// fails its check.
		assertFalse(saved.getBoolean("SOUND_ON", true));
		assertTrue(saved.getBoolean("MUSIC_ON", false));
		assertEquals(Settings.BG_PENTA, saved.getInt("BACKGROUND", 0));
		assertEquals(3, saved.getInt("MUSIC_TRACK", 0));

		Game.tap(MainState.mainMenuScene.buttonCreate);
		// The game scene's own background region shows that BG_PENTA took effect in play, not only
		// on the settings screen.
		assertSame(Assets.background2Region, MainState.gameScene.getBackground().getSprite().getTextureRegion());
	}
}
