/*
 * Checks that a full version item already in the store's purchased list at launch makes the game
 * full. The flag must be set and written to preferences. No TextView placeholder may appear
 * anywhere in the frame layout.
 */
package com.sollarix.voodoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.tapjoy.TapjoyConnect;
import com.tapjoy.VGStoreItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FullLaunchTest {

	@Test
	public void anItemInTapjoysPurchasedListStartsTheGameFullWithoutBanner() {
		// The Tapjoy connection must exist before the launch so its purchased list can hold the
		// item.
		TapjoyConnect.requestTapjoyConnect(RuntimeEnvironment.getApplication(), "test", "test");
		TapjoyConnect.getTapjoyConnectInstance().getPurchasedItems().add(new VGStoreItem("full version"));
		final VoodooActivity activity = Game.launch();

		assertTrue(Settings.full);
		assertTrue(activity.getPreferences(Activity.MODE_PRIVATE).getBoolean("FULL", false));
		assertFalse(VoodooActivity.adView instanceof TextView);
		// Every child is scanned, not only adView, so no placeholder may be left anywhere in the
		// layout.
		for (int i = 0; i < VoodooActivity.frameLayout.getChildCount(); i++) {
			assertFalse(VoodooActivity.frameLayout.getChildAt(i) instanceof TextView);
		}
		assertNull(GameScene.circle);
		// The fire weapon sprite must keep a red channel of 1.
		assertEquals(1f, MainState.gameScene.weaponFireSprite.getRed(), 0f);
	}
}
