/*
 * Checks that a FULL flag stored by an earlier launch is enough to start in the full version.
 * There must be no placeholder banner and no pin count text. The fire button must select fire at
 * once, where in the free version it leaves the hand selected.
 */
package com.sollarix.voodoo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FullFromPreferencesTest {

	@Test
	public void aPurchaseStoredByAnEarlierLaunchStartsTheGameFull() {
		// Activity.getPreferences reads a file named after the activity's class, so writing to
		// "VoodooActivity" here feeds it before the launch.
		RuntimeEnvironment.getApplication().getSharedPreferences("VoodooActivity", Context.MODE_PRIVATE).edit().putBoolean("FULL", true).commit();
		Game.launch();
		assertTrue(Settings.full);
		assertFalse(VoodooActivity.adView instanceof TextView);
		assertNull(GameScene.pinCountText);
		Game.tap(MainState.mainMenuScene.buttonCreate);
		Game.tap(295, 740);
		assertTrue(MainState.gameScene.selectedWeapon == GameScene.FIRE);
	}
}
