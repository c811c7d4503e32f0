/*
 * Checks that preferences saved before launch under the activity's preference name set sound,
 * music, background, track and language at start. Each value is read back from the controls of the
 * settings and spells screens.
 */
package com.sollarix.voodoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsLoadTest {

	@Test
	public void aLaunchWithSavedPreferencesStartsWithThem() {
		// commit() writes synchronously, so the values are stored before Game.launch reads them.
		RuntimeEnvironment.getApplication().getSharedPreferences("VoodooActivity", Context.MODE_PRIVATE).edit()
				.putBoolean("SOUND_ON", false).putBoolean("MUSIC_ON", true).putInt("BACKGROUND", Settings.BG_PAPA)
				.putInt("MUSIC_TRACK", 4).putInt("LANG", Settings.RU).commit();
		Game.launch();
		final SettingsMenuScene settings = MainState.settingsMenuScene;

		assertSame(Assets.music4, Settings.music);
		assertTrue(Assets.music4.isPlaying());
		assertFalse(Assets.music1.isPlaying());
		// Tile 1 on the sound button means off and tile 0 on music means on, matching the saved
		// false and true.
		assertEquals(1, settings.buttonSound.getCurrentTileIndex());
		assertEquals(0, settings.buttonMusic.getCurrentTileIndex());
		// The third preview lit at red 1 against a dimmed first at 0.5 is how the saved background
		// shows; rect4 lit does the same for track 4.
		assertEquals(1f, settings.bg3Preview.getRed(), 0f);
		assertEquals(0.5f, settings.bg1Preview.getRed(), 0f);
		assertEquals(1f, settings.rect4.getRed(), 0f);
		assertEquals(0f, settings.rect1.getRed(), 0f);
		assertEquals(1, SpellsScene.buttonEnRu.getCurrentTileIndex());
		assertEquals(SpellsScene.titlesRu.get(0), SpellsScene.title1.getText());
	}
}
