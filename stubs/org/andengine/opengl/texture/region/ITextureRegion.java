/* Stand-in for AndEngine's ITextureRegion: a rectangle of a texture. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public interface ITextureRegion {
	float getWidth();
	float getHeight();
	ITextureRegion deepCopy();
	BitmapTextureAtlas getTexture();
}
