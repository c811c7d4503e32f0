/*
 * Checks the path from an unpaid launch to a full game. A press on a greyed weapon opens the
 * Tapjoy store. The test then completes the purchase itself by calling the listener that the game
 * handed to the store. It then checks the saved FULL flag, the restored weapon colours, that pins
 * are no longer counted, and that the ad stays hidden.
 */
package com.sollarix.voodoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.tapjoy.TJCVirtualGoods;
import com.tapjoy.TapjoyConnect;
import com.tapjoy.VGStoreItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

	@Test
	public void aGreyedWeaponOpensTheStoreAndAPurchaseMakesTheGameFull() {
		final VoodooActivity activity = Game.launch();
		// An empty purchased list is the starting point for the unpaid state checked next.
		assertTrue(TapjoyConnect.getTapjoyConnectInstance().getPurchasedItems().isEmpty());
		assertFalse(Settings.full);
		Game.tap(MainState.mainMenuScene.buttonCreate);
		final GameScene game = MainState.gameScene;
		// A red of 0.3 on the gun's icon is how it shows as greyed before the purchase.
		assertEquals(0.3f, game.weaponGunSprite.getRed(), 0f);
		assertNull(TapjoyConnect.getTapjoyConnectInstance().getStoreListener());

		// While unpaid, a press at (405, 740), where Gun is later selected, keeps the hand
		// selected and opens the store instead.
		Game.tap(405, 740);
		assertEquals(GameScene.HAND, game.selectedWeapon);
		final TJCVirtualGoods.TapjoyDownloadListener store = TapjoyConnect.getTapjoyConnectInstance().getStoreListener();
		assertTrue(store instanceof GameScene.TJL);
		assertFalse(Settings.full);

		// Calling the listener directly plays the store's answer to a finished purchase; nothing
		// else in this run would call it.
		store.onDownLoad(new VGStoreItem("full version"));
		assertTrue(Settings.full);
		assertTrue(activity.getPreferences(Activity.MODE_PRIVATE).getBoolean("FULL", false));
		assertFalse(GameScene.circle.isVisible() || GameScene.pinCountText.isVisible());
		assertEquals(1f, game.weaponFireSprite.getRed(), 0f);
		assertEquals(1f, game.weaponGunSprite.getGreen(), 0f);

		// pins are no longer counted, and Fire and Gun select
		Game.tap(185, 740);
		// With the game full, this pin press leaves the count at 10 instead of taking one.
		Game.tap(440, 150);
		assertEquals(1, GameScene.pins.size());
		assertEquals(10, GameScene.pinCount);
		Game.tap(295, 740);
		assertEquals(GameScene.FIRE, game.selectedWeapon);
		Game.tap(405, 740);
		assertEquals(GameScene.GUN, game.selectedWeapon);

		// once full, the ad never shows again
		MainState.showMainMenuScene();
		// Going back to the main menu must leave the banner invisible once the game is full.
		assertEquals(View.INVISIBLE, VoodooActivity.adView.getVisibility());
	}
}
