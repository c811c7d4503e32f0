/* Stand-in for AndEngine's AnimatedSprite: shows one tile of a tiled region at a time and steps through them. */
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {
	private int mCurrentTileIndex;
	private long mFrameDuration;
	private boolean mLoop, mAnimationRunning;
	private float mAnimationSeconds;

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public int getCurrentTileIndex() { return mCurrentTileIndex; }

	public void animate(final long pFrameDurationEach, final boolean pLoop) {
		mFrameDuration = pFrameDurationEach;
		mLoop = pLoop;
		mAnimationSeconds = 0;
		mCurrentTileIndex = 0;
		mAnimationRunning = true;
	}

	public void stopAnimation(final int pTileIndex) {
		mAnimationRunning = false;
		mCurrentTileIndex = pTileIndex;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		if (mAnimationRunning && !isIgnoreUpdate()) {
			final int tiles = ((TiledTextureRegion) mTextureRegion).getTileCount();
			mAnimationSeconds += pSecondsElapsed;
			final int frame = (int) (mAnimationSeconds * 1000 / mFrameDuration);
			if (!mLoop && frame >= tiles) stopAnimation(tiles - 1);
			else mCurrentTileIndex = frame % tiles;
		}
		super.onUpdate(pSecondsElapsed);
	}
}
