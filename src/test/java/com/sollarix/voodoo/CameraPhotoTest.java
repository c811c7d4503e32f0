/*
 * Follows a camera photo from the photo menu to the doll's head. The menu's camera option starts
 * an image capture for result. The returned thumbnail goes on a polaroid on the head, with a blue
 * pin beside it. After the full version is bought, gun shots on the head must leave paper shot
 * marks.
 */
package com.sollarix.voodoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.tapjoy.TapjoyConnect;
import com.tapjoy.VGStoreItem;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class CameraPhotoTest {

	@Test
	public void aCameraPictureIsScaledAndPinnedOnTheHeadAndTakesPaperShots() {
		final VoodooActivity activity = Game.launch();
		Game.tap(MainState.mainMenuScene.buttonCreate);
		final GameScene game = MainState.gameScene;
		Game.tap(game.buttonPhoto);
		// Tapping this point of the photo menu must start the capture intent and return to the
		// game state.
		Game.tap(240, 442 + 50);
		assertEquals(MainState.GAME_RUNNING_STATE, MainState.state);
		final ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals("android.media.action.IMAGE_CAPTURE", started.intent.getAction());
		assertEquals(GameScene.TAKE_PHOTO, started.requestCode);

		// A capture intent returns its thumbnail in the "data" extra; here the 300 by 150 bitmap
		// must come out 100 by 50, a third of each side.
		shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(300, 150, Bitmap.Config.ARGB_8888)));
		assertTrue(GameScene.photoAttached);
		final Sprite polaroid = (Sprite) game.head.getChildByIndex(0);
		assertSame(Assets.polaroidRegion, polaroid.getTextureRegion());
		final Sprite photo = (Sprite) polaroid.getChildByIndex(0);
		assertEquals(100f, photo.getWidth(), 0f);
		assertEquals(50f, photo.getHeight(), 0f);
		assertSame(Assets.pinBlueRegion, ((Sprite) game.head.getChildByIndex(1)).getTextureRegion());

		// with the photo on, the gun leaves paper shots on the head
		Game.tap(405, 740);
		// The store listener's download of the full version item falls between the two presses, so
		// the second press comes after the purchase.
		TapjoyConnect.getTapjoyConnectInstance().getStoreListener().onDownLoad(new VGStoreItem("full version"));
		Game.tap(405, 740);
		Game.tap(game.head.getX() + 103, game.head.getY() + 125);
		// The first recorded shot must sit on the head and have the paper region's width.
		final Sprite shot = GameScene.shots.get(0);
		assertSame(game.head, shot.getParent());
		assertEquals(Assets.shotPaperRegion.getWidth(), shot.getWidth(), 0f);
	}
}
