/*
 * Checks the Send button end to end. It must save one PNG screenshot in the app's external files
 * folder and toast its path. It then uploads the capture through the Facebook class on this
 * classpath. That class keeps each upload as a picture file and a caption file under the
 * activity's files folder. The test reads those files back to prove the picture is a JPEG at
 * render size with the expected caption.
 */
package com.sollarix.voodoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SendTest {

	@Test
	public void sendCapturesTheScreenAndUploadsItAsAJpegWithItsCaption() throws IOException {
		final VoodooActivity activity = Game.launch();
		Game.tap(MainState.mainMenuScene.buttonCreate);
		Game.tap(MainState.gameScene.buttonSend);

		final File folder = new File(Environment.getExternalStorageDirectory(), "Android/data/com.sollarix.voodoo/files");
		// Only names of the form Screen_*.png are counted, so other files in the folder cannot
		// upset the count of one.
		final File[] screens = folder.listFiles((dir, name) -> name.startsWith("Screen_") && name.endsWith(".png"));
		assertEquals(1, screens.length);
		// The sign-in toast is checked among all toasts shown, since the screenshot toast is the
		// latest one.
		assertTrue(ShadowToast.showedToast("Authorization successful"));
		assertEquals("Screenshot: " + screens[0].getPath() + " taken!", ShadowToast.getTextOfLatestToast());

		final File[] uploads = new File(activity.getFilesDir(), "facebook").listFiles();
		// Sorting by name puts an upload's .jpg before its .txt, as j sorts before t.
		Arrays.sort(uploads);
		assertEquals(2, uploads.length);
		final byte[] jpeg = Files.readAllBytes(uploads[0].toPath());
		// 0xFF 0xD8 is the JPEG start-of-image marker, so the uploaded bytes are JPEG data, not
		// the PNG file.
		assertEquals((byte) 0xFF, jpeg[0]);
		assertEquals((byte) 0xD8, jpeg[1]);
		final BufferedImage picture = ImageIO.read(uploads[0]);
		assertEquals(activity.renderWidth, picture.getWidth());
		assertEquals(activity.renderHeight, picture.getHeight());
		assertTrue(new String(Files.readAllBytes(uploads[1].toPath()), StandardCharsets.UTF_8).startsWith("My voodoo doll from "));

		// the pause menu's Send returns to the game first
		MainState.showPauseMenuScene();
		Game.tap(PauseMenuScene.buttonSend);
		assertEquals(MainState.GAME_RUNNING_STATE, MainState.state);
		// Four files now: the pause menu's Send added a second picture and caption pair to the
		// first.
		assertEquals(4, new File(activity.getFilesDir(), "facebook").listFiles().length);
	}
}
