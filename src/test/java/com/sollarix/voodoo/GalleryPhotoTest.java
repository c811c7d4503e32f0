/*
 * Follows a photo picked from the gallery. The photo menu's gallery option starts ACTION_PICK on
 * external images. The activity resolves the returned content URI to a file path through the
 * content resolver, reads the image from that file and puts it on a polaroid on the doll's head. A
 * second pick must replace the first polaroid rather than add another. A cancelled pick must leave
 * the photo sprite in place.
 */
package com.sollarix.voodoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class GalleryPhotoTest {

	/** The host's gallery: answers the DATA column with the path of the image it was given, or no row without one. */
	public static class Gallery extends ContentProvider {
		/**
		 * picked sets this and query answers with it; when it is null, query returns an empty
		 * cursor.
		 */
		static String path;

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
			// MatrixCursor.addRow needs one value per projection column, so the single path
			// answers a single-column projection; the uri and selection are ignored.
			final MatrixCursor cursor = new MatrixCursor(projection);
			if (path != null) cursor.addRow(new Object[] { path });
			return cursor;
		}

		@Override
		public String getType(Uri uri) {
			return "image/png";
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] selectionArgs) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
			return 0;
		}
	}

	static ShadowActivity.IntentForResult pick(final Activity activity) {
		// Registered under the media store authority so that MediaStore image URIs resolve to this
		// provider; it is set up again on each pick.
		Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
		// The game scene is shown directly, so the photo button can be tapped right after launch.
		MainState.showGameScene();
		Game.tap(MainState.gameScene.buttonPhoto);
		Game.tap(240, 550 + 50);
		return shadowOf(activity).getNextStartedActivityForResult();
	}

	static Uri picked(final File image) {
		Gallery.path = image == null ? null : image.getPath();
		// query ignores the uri, so the appended id only has to form a content URI under the
		// images table.
		return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7");
	}

	private static File image(final Activity activity, final String name, final int width, final int height) throws IOException {
		final File file = new File(activity.getCacheDir(), name);
		// try-with-resources closes the stream, so the PNG is complete before the activity reads
		// it.
		try (OutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	private static Sprite photoOnTheHead() {
		final BodyPart head = MainState.gameScene.head;
		Sprite polaroid = null;
		for (int i = 0; i < head.getChildCount(); i++) {
			final Sprite child = (Sprite) head.getChildByIndex(i);
			// Polaroids are told apart from other children by their texture region; finding a
			// second one fails the test, so a repeated pick must replace the first, not stack on
			// it.
			if (child.getTextureRegion() == Assets.polaroidRegion) {
				assertTrue(polaroid == null);
				polaroid = child;
			}
		}
		// The photo is the polaroid's first child; if no polaroid is on the head, this throws a
		// NullPointerException.
		return (Sprite) polaroid.getChildByIndex(0);
	}

	@Test
	public void aPickedImageIsReadThroughItsPathAndReplacesTheLastPhoto() throws IOException {
		final VoodooActivity activity = Game.launch();
		ShadowActivity.IntentForResult started = pick(activity);
		assertEquals(Intent.ACTION_PICK, started.intent.getAction());
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, started.intent.getData());
		assertEquals(GameScene.PICK_PHOTO, started.requestCode);
		assertEquals(MainState.GAME_RUNNING_STATE, MainState.state);

		// An 80 by 60 image is kept at its own size, width 80.
		shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(picked(image(activity, "a.png", 80, 60))));
		assertTrue(GameScene.photoAttached);
		assertEquals(80f, photoOnTheHead().getWidth(), 0f);

		started = pick(activity);
		// A 200 by 400 image comes out 50 by 100, a quarter of each side, keeping its ratio.
		shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(picked(image(activity, "b.png", 200, 400))));
		assertEquals(50f, photoOnTheHead().getWidth(), 0f);
		assertEquals(100f, photoOnTheHead().getHeight(), 0f);

		// a cancelled pick changes nothing
		final Sprite photo = photoOnTheHead();
		started = pick(activity);
		// A cancelled result with no data intent must not touch the head, so the same sprite
		// instance is still there.
		shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
		assertSame(photo, photoOnTheHead());
	}
}
