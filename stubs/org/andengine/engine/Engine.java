/*
 * Stand-in for AndEngine's Engine (a whole engine and renderer: nothing is drawn). It updates in
 * fixed steps of 1/60 s posted on the main looper: first the runnables queued for the update
 * thread, then its update handlers, then the scene. Touches on the render view reach the scene in
 * camera coordinates.
 */
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureManager;

public class Engine {
	public static final float STEP_SECONDS = 1 / 60f;

	private final Camera mCamera;
	private final TextureManager mTextureManager = new TextureManager();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private Scene mScene;
	private boolean mRunning;

	private final Runnable mStep = new Runnable() {
		@Override
		public void run() {
			onUpdate(STEP_SECONDS);
			mHandler.postDelayed(this, (long) (STEP_SECONDS * 1000));
		}
	};

	public Engine(final EngineOptions pEngineOptions) {
		mCamera = pEngineOptions.getCamera();
	}

	public TextureManager getTextureManager() { return mTextureManager; }
	public Scene getScene() { return mScene; }
	public void setScene(final Scene pScene) { mScene = pScene; }
	public boolean isRunning() { return mRunning; }
	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) { mUpdateHandlers.add(pUpdateHandler); }

	public synchronized void runOnUpdateThread(final Runnable pRunnable) {
		mUpdateThreadRunnables.add(pRunnable);
	}

	public void start() {
		if (!mRunning) {
			mRunning = true;
			mHandler.postDelayed(mStep, (long) (STEP_SECONDS * 1000));
		}
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mStep);
	}

	protected void onUpdate(final float pSecondsElapsed) {
		final ArrayList<Runnable> runnables;
		synchronized (this) {
			runnables = new ArrayList<Runnable>(mUpdateThreadRunnables);
			mUpdateThreadRunnables.clear();
		}
		for (final Runnable runnable : runnables) runnable.run();
		for (final IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) handler.onUpdate(pSecondsElapsed);
		if (mScene != null) mScene.onUpdate(pSecondsElapsed);
	}

	/** A touch on a view of the given size, scaled to the camera's coordinates. */
	public boolean onTouchEvent(final MotionEvent pEvent, final int pViewWidth, final int pViewHeight) {
		if (mScene == null) return false;
		int action = pEvent.getActionMasked();
		if (action == MotionEvent.ACTION_POINTER_DOWN) action = MotionEvent.ACTION_DOWN;
		if (action == MotionEvent.ACTION_POINTER_UP) action = MotionEvent.ACTION_UP;
		final int index = pEvent.getActionIndex();
		final float x = pEvent.getX(index) * mCamera.getWidth() / pViewWidth;
		final float y = pEvent.getY(index) * mCamera.getHeight() / pViewHeight;
		return mScene.onSceneTouchEvent(new TouchEvent(x, y, action, pEvent.getPointerId(index)));
	}
}
