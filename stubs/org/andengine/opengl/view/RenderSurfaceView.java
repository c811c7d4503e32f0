/*
 * Stand-in for AndEngine's RenderSurfaceView (a GL surface): a plain view. When it first gets a
 * size it tells its activity, as a GL surface being created would; its touches go to the engine.
 */
package org.andengine.opengl.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.ui.activity.BaseGameActivity;

public class RenderSurfaceView extends View {
	private Engine mEngine;
	private BaseGameActivity mActivity;
	private boolean mSurfaceCreated;

	public RenderSurfaceView(final Context pContext) {
		super(pContext);
	}

	public void setRenderer(final Engine pEngine, final BaseGameActivity pActivity) {
		mEngine = pEngine;
		mActivity = pActivity;
	}

	@Override
	protected void onSizeChanged(final int pWidth, final int pHeight, final int pOldWidth, final int pOldHeight) {
		super.onSizeChanged(pWidth, pHeight, pOldWidth, pOldHeight);
		if (!mSurfaceCreated && pWidth > 0 && pHeight > 0) {
			mSurfaceCreated = true;
			mActivity.onSurfaceCreated();
		}
	}

	@Override
	public boolean onTouchEvent(final MotionEvent pEvent) {
		return mEngine.onTouchEvent(pEvent, getWidth(), getHeight());
	}
}
