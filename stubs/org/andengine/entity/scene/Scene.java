/*
 * Stand-in for AndEngine's Scene: the root of an entity tree that routes touches to its touch
 * areas, first registered first (AndEngine's default), and otherwise to its scene touch listener.
 */
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.HashMap;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.shape.IAreaShape;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private final ArrayList<IAreaShape> mTouchAreas = new ArrayList<IAreaShape>();
	/** The area that took a pointer's ACTION_DOWN, by pointer id. */
	private final HashMap<Integer, IAreaShape> mTouchAreaBindings = new HashMap<Integer, IAreaShape>();
	private boolean mBindingOnActionDown, mBindingOnActionMove;
	private IOnSceneTouchListener mOnSceneTouchListener;
	/**
	 * Null until set, while AndEngine's Scene starts with a black background.
	 */
	private SpriteBackground mBackground;

	public SpriteBackground getBackground() { return mBackground; }
	public void setBackground(final SpriteBackground pBackground) { mBackground = pBackground; }
	public ArrayList<IAreaShape> getTouchAreas() { return mTouchAreas; }
	public void registerTouchArea(final IAreaShape pTouchArea) { mTouchAreas.add(pTouchArea); }

	public boolean unregisterTouchArea(final IAreaShape pTouchArea) {
		mTouchAreaBindings.values().remove(pTouchArea);
		return mTouchAreas.remove(pTouchArea);
	}

	public void setOnSceneTouchListener(final IOnSceneTouchListener pListener) { mOnSceneTouchListener = pListener; }
	public void setTouchAreaBindingOnActionDownEnabled(final boolean pEnabled) { mBindingOnActionDown = pEnabled; }
	public void setTouchAreaBindingOnActionMoveEnabled(final boolean pEnabled) { mBindingOnActionMove = pEnabled; }

	/**
	 * AndEngine's Scene would first pass the touch to a child scene, and would hand an area's
	 * declined touch to an area touch listener; neither exists here.
	 */
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final int pointer = pSceneTouchEvent.getPointerID();
		if (mBindingOnActionDown && !pSceneTouchEvent.isActionDown()) {
			final boolean ending = pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionCancel();
			final IAreaShape bound = ending ? mTouchAreaBindings.remove(pointer)
					: (mBindingOnActionMove ? mTouchAreaBindings.get(pointer) : null);
			if (bound != null && onAreaTouchEvent(bound, pSceneTouchEvent)) return true;
		}
		for (final IAreaShape area : new ArrayList<IAreaShape>(mTouchAreas)) {
			if (area.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY()) && onAreaTouchEvent(area, pSceneTouchEvent)) {
				if (mBindingOnActionDown && pSceneTouchEvent.isActionDown()) mTouchAreaBindings.put(pointer, area);
				return true;
			}
		}
		return mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}

	private static boolean onAreaTouchEvent(final IAreaShape pArea, final TouchEvent pSceneTouchEvent) {
		final float[] local = pArea.convertSceneToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
		return pArea.onAreaTouched(pSceneTouchEvent, local[0], local[1]);
	}
}
