/* Stand-in for AndEngine's PathModifier: moves an entity linearly through the points of a path. */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class PathModifier extends EntityModifier {
	private final Path mPath;

	public PathModifier(final float pDuration, final Path pPath) {
		super(pDuration);
		mPath = pPath;
	}

	@Override
	protected void onSetValue(final Entity pEntity, final float pPercentageDone) {
		final int segments = mPath.mXs.length - 1;
		// Every segment gets an equal share of the time here, unlike AndEngine, which splits the
		// duration by segment length.
		final float position = pPercentageDone * segments;
		final int i = Math.min((int) position, segments - 1);
		final float t = position - i;
		pEntity.setPosition(mPath.mXs[i] + (mPath.mXs[i + 1] - mPath.mXs[i]) * t, mPath.mYs[i] + (mPath.mYs[i + 1] - mPath.mYs[i]) * t);
	}

	public static class Path {
		private final float[] mXs, mYs;

		public Path(final float[] pXs, final float[] pYs) {
			mXs = pXs;
			mYs = pYs;
		}
	}
}
