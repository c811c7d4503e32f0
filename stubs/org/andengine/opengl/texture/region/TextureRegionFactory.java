/* Stand-in for AndEngine's TextureRegionFactory: a region the size of its source. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public class TextureRegionFactory {
	public static TextureRegion createFromSource(final BitmapTextureAtlas pTexture, final IBitmapTextureAtlasSource pSource, final int pX, final int pY) {
		return new TextureRegion(pTexture, pX, pY, pSource.getTextureWidth(), pSource.getTextureHeight());
	}
}
