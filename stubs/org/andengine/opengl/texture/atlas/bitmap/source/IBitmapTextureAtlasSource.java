/* Stand-in for AndEngine's IBitmapTextureAtlasSource: a bitmap of some size to place on an atlas. */
package org.andengine.opengl.texture.atlas.bitmap.source;

public interface IBitmapTextureAtlasSource {
	int getTextureWidth();
	int getTextureHeight();
}
