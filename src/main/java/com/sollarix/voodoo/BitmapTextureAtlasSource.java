package com.sollarix.voodoo;

import android.graphics.Bitmap;

import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

/**
 * A texture atlas source over a bitmap that is already in memory, such as a photo.
 */
public class BitmapTextureAtlasSource implements IBitmapTextureAtlasSource {

	private final Bitmap bitmap;

	public BitmapTextureAtlasSource(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	@Override
	public int getTextureWidth() {
		return bitmap.getWidth();
	}

	@Override
	public int getTextureHeight() {
		return bitmap.getHeight();
	}
}
