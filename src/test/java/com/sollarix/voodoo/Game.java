package com.sollarix.voodoo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import org.andengine.entity.shape.Shape;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The host's part of a launch and of a player's input, as a phone would give them. */
final class Game {
	static ActivityController<VoodooActivity> controller;

	private Game() {
	}

	/** Builds the activity: create, start, resume, visible. The game goes on loading in the background. */
	static VoodooActivity create() {
		controller = Robolectric.buildActivity(VoodooActivity.class).setup();
		return controller.get();
	}

	/** Builds the activity and runs the looper until the game has loaded. */
	static VoodooActivity launch() {
		create();
		waitUntilLoaded();
		return controller.get();
	}

	/** The doll's six parts. */
	static BodyPart[] parts() {
		final GameScene game = MainState.gameScene;
		return new BodyPart[] { game.chest, game.head, game.leftHand, game.rightHand, game.leftLeg, game.rightLeg };
	}

	static void waitUntilLoaded() {
		for (int tries = 0; !VoodooActivity.gameLoaded; tries++) {
			if (tries > 12000) throw new AssertionError("the game did not load");
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets the game run for this long on the looper's clock. */
	static void run(final long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	static View renderView() {
		return VoodooActivity.frameLayout.getChildAt(0);
	}

	/** A touch at a point of the 480x800 scene, scaled to the render view's size. */
	static void touch(final int action, final float sceneX, final float sceneY) {
		final View view = renderView();
		final MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action,
				sceneX * view.getWidth() / VoodooActivity.CAMERA_WIDTH, sceneY * view.getHeight() / VoodooActivity.CAMERA_HEIGHT, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	static void tap(final float sceneX, final float sceneY) {
		touch(MotionEvent.ACTION_DOWN, sceneX, sceneY);
		touch(MotionEvent.ACTION_UP, sceneX, sceneY);
	}

	/** Taps the middle of a shape that is attached straight to its scene. */
	static void tap(final Shape shape) {
		tap(shape.getX() + shape.getWidth() / 2, shape.getY() + shape.getHeight() / 2);
	}
}
