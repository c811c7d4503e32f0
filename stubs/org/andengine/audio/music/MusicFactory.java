/* Stand-in for AndEngine's MusicFactory: makes a silent Music and reads no file. */
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

public class MusicFactory {
	public static void setAssetBasePath(final String pAssetBasePath) {
	}

	public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext, final String pAssetPath) throws IOException {
		return new Music();
	}
}
