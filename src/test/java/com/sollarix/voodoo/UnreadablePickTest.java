/*
 * Checks that a gallery pick whose data cannot be read shows the toast "Error :(", marks no photo
 * as attached, and leaves the head with the same children as before.
 */
package com.sollarix.voodoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UnreadablePickTest {

	@Test
	public void aPickThatCannotBeReadShowsAnErrorAndLeavesTheDoll() {
		final VoodooActivity activity = Game.launch();
		final ShadowActivity.IntentForResult started = GalleryPhotoTest.pick(activity);
		final int headChildren = MainState.gameScene.head.getChildCount();

		// The result code is RESULT_OK, but its data is what GalleryPhotoTest.picked gives for
		// null, so any failure comes from reading the pick, not from a cancelled result.
		shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(GalleryPhotoTest.picked(null)));
		assertEquals("Error :(", ShadowToast.getTextOfLatestToast());
		assertFalse(GameScene.photoAttached);
		assertEquals(headChildren, MainState.gameScene.head.getChildCount());
	}
}
