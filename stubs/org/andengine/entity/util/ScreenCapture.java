/*
 * Stand-in for AndEngine's ScreenCapture: nothing is rendered, so it writes a plain PNG of the
 * asked size to the path and reports it, or reports the failure.
 */
package org.andengine.entity.util;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.andengine.entity.Entity;

public class ScreenCapture extends Entity {
	public void capture(final int pWidth, final int pHeight, final String pFilePath, final IScreenCaptureCallback pCallback) {
		try (OutputStream out = new FileOutputStream(pFilePath)) {
			Bitmap.createBitmap(pWidth, pHeight, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (final Exception e) {
			pCallback.onScreenCaptureFailed(pFilePath, e);
			return;
		}
		pCallback.onScreenCaptured(pFilePath);
	}

	public interface IScreenCaptureCallback {
		void onScreenCaptured(String pFilePath);
		void onScreenCaptureFailed(String pFilePath, Exception pException);
	}
}
