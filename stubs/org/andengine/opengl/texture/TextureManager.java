/* Stand-in for AndEngine's TextureManager: keeps which textures are loaded. */
package org.andengine.opengl.texture;

import java.util.HashSet;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureManager {
	private final HashSet<BitmapTextureAtlas> mTexturesLoaded = new HashSet<BitmapTextureAtlas>();

	/**
	 * Marks the texture loaded at once; AndEngine only queues it for the GL thread.
	 */
	public synchronized boolean loadTexture(final BitmapTextureAtlas pTexture) { return mTexturesLoaded.add(pTexture); }
	public synchronized boolean unloadTexture(final BitmapTextureAtlas pTexture) { return mTexturesLoaded.remove(pTexture); }
	public synchronized boolean isTextureLoaded(final BitmapTextureAtlas pTexture) { return mTexturesLoaded.contains(pTexture); }
}
