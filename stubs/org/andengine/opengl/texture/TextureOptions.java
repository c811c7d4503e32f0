/* Stand-in for AndEngine's TextureOptions: how a renderer would filter a texture. */
package org.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();
}
