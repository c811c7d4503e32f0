/* Stand-in for AndEngine's FileUtils: paths on external storage. */
package org.andengine.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class FileUtils {
	public static String getAbsolutePathOnExternalStorage(final String pFilePath) {
		return Environment.getExternalStorageDirectory() + File.separator + pFilePath;
	}

	/** A path in the app's own Android/data/<package>/files/ folder. */
	public static String getAbsolutePathOnExternalStorage(final Context pContext, final String pFilePath) {
		return getAbsolutePathOnExternalStorage("Android" + File.separator + "data" + File.separator + pContext.getPackageName()
				+ File.separator + "files" + File.separator + pFilePath);
	}
}
