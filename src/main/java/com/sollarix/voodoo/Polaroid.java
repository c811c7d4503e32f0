/*
 * A physics-backed sprite that reacts to touches according to the tool selected in the scene. With
 * the hand tool, a touch down creates a mouse joint, moves retarget it, and any release destroys
 * it through notHanded. With the pin, fire and gun tools, a touch counts only inside the body's
 * first fixture: pin adds a Pin joined to the body, fire moves a particle emitter and stamps
 * rate-limited burn spots, and gun stamps a shot mark with a short feather burst. Marks are
 * attached as children so they move with the sprite, and spotCheck keeps them inside the fixture
 * outline; body must be set before any non-hand touch.
 */
package com.sollarix.voodoo;

import android.util.Log;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJoint;

import org.anddev.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.math.MathUtils;

public class Polaroid extends Sprite {
	/**
	 * Joint that drags the body while handed; null whenever no drag is in progress.
	 */
	public MouseJoint mj;
	/**
	 * Pixels per physics unit; touch coordinates are divided by it before any Box2D test or
	 * target.
	 */
	public static final float PIX = GameScene.PIX;
	/**
	 * True from a hand touch down until its release; stops a second joint being created and a
	 * missing one being moved.
	 */
	public boolean handed = false;
	public RevoluteJoint rj;
	public Body body;
	/**
	 * Set once a pin sticks into this sprite; nothing here clears it.
	 */
	public boolean attached = false;

	public Polaroid(final float pX, final float pY,
			final ITextureRegion pTextureRegion,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		handed = false;
	}

	/**
	 * Ends a drag by destroying the joint in the shared physics world, if there is one, and
	 * clearing the reference, so a second call does nothing.
	 */
	public void notHanded() {
		Log.d("destroy", "mj");
		handed = false;
		if (mj != null)
			GameScene.gamePhysicsWorld.destroyJoint(mj);
		mj = null;
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		boolean result = false;
		// The tool comes from the scene, so one touch does different things per tool; an unknown
		// tool returns false and the touch is not consumed.
		switch (MainState.gameScene.selectedWeapon) {
		// drag with a mouse joint
		case GameScene.HAND:
			Vector2 tmpVec;
			switch (pSceneTouchEvent.getAction()) {
			case TouchEvent.ACTION_DOWN:
				// A repeated down while already dragging keeps the existing joint rather than
				// creating another.
				if (!handed) {
					handed = true;
					mj = MainState.gameScene.createMouseJoint(this,
							pTouchAreaLocalX, pTouchAreaLocalY);
				}
				result = true;
				break;
			case TouchEvent.ACTION_MOVE:
				if (handed) {
					// The target is in world units taken from scene coordinates, e.g. a touch at
					// (320, 240) with a PIX of 32 targets (10, 7.5); the pooled vector goes back
					// right after use.
					tmpVec = Vector2Pool.obtain(pSceneTouchEvent.getX() / PIX,
							pSceneTouchEvent.getY() / PIX);
					mj.setTarget(tmpVec);
					Vector2Pool.recycle(tmpVec);
				}
				result = true;
				break;
			case TouchEvent.ACTION_UP:
			case TouchEvent.ACTION_CANCEL:
			case TouchEvent.ACTION_OUTSIDE:
				// Up, cancel and outside all end the drag, so a finger leaving the sprite leaves
				// no joint behind.
				if (handed)
					this.notHanded();
				result = true;
				break;
			}
			break;
		// stick a pin
		case GameScene.PIN:
			switch (pSceneTouchEvent.getAction()) {
			case TouchEvent.ACTION_DOWN:
				// Only the first fixture is tested, so a point inside any other fixture counts as
				// a miss and the touch passes through.
				if (body.getFixtureList().get(0).testPoint(
						pSceneTouchEvent.getX() / PIX,
						pSceneTouchEvent.getY() / PIX)) {
					GameScene.pins.add(new Pin(pSceneTouchEvent.getX(),
							pSceneTouchEvent.getY(), this.body,
							MainState.gameScene.head));
					// Both bounds are inclusive, so each stick sound is chosen about half the
					// time.
					switch (MathUtils.random(1, 2)) {
					case 1:
						Assets.playSound(Assets.stick1Sound);
						break;
					case 2:
						Assets.playSound(Assets.stick2Sound);
						break;
					}
					attached = true;
					result = true;
				} else {
					result = false;
				}
				break;
			default:
				result = false;
			}
			break;
		// fire, leaving burn spots
		case GameScene.FIRE:
			final float x2 = pSceneTouchEvent.getX();
			final float y2 = pSceneTouchEvent.getY();
			switch (pSceneTouchEvent.getAction()) {
			case TouchEvent.ACTION_DOWN:
			case TouchEvent.ACTION_MOVE:
				if (body.getFixtureList().get(0).testPoint(
						pSceneTouchEvent.getX() / PIX,
						pSceneTouchEvent.getY() / PIX)) {
					// The spawn point is the touch shifted left and up by half the particle
					// region's size.
					MainState.gameScene.fireSpawn
							.setCenter(
									pSceneTouchEvent.getX()
											- Assets.particleFireRegion
													.getWidth() * 0.5f,
									pSceneTouchEvent.getY()
											- Assets.particleFireRegion
													.getHeight() * 0.5f);
					MainState.gameScene.fireParticleSystem
							.setParticlesSpawnEnabled(true);
					// Music starts only on the first down, not on every move, and only if it is
					// not already playing.
					if (pSceneTouchEvent.isActionDown())
						if (!Assets.fireMusic.isPlaying())
							Assets.playMusic(Assets.fireMusic);
					// The timestamp shared in GameScene limits spots to at most one per SPOT_RATE
					// milliseconds while the fire is dragged.
					if (System.currentTimeMillis() - GameScene.lastSpot > GameScene.SPOT_RATE) {
						// Local coordinates are used so the spot, as a child, follows the sprite
						// as the body moves and rotates.
						Sprite spotVoodoo = new Sprite(pTouchAreaLocalX - Assets.spot1Region.getWidth() * 0.5f, pTouchAreaLocalY - Assets.spot1Region.getHeight() * 0.5f,
								Assets.spot1Region, VoodooActivity.main.getVertexBufferObjectManager());
						spotVoodoo.setRotation(MathUtils.random(0, 180));
						if (spotCheck(x2, y2, spotVoodoo, 1.0f)) {
							GameScene.lastSpot = System.currentTimeMillis();
							this.attachChild(spotVoodoo);
							this.sortChildren();
							GameScene.spots.add(spotVoodoo);
						} else {
							spotVoodoo = new Sprite(pTouchAreaLocalX - 10.0f,
									pTouchAreaLocalY - 10.0f,
									Assets.spot1Region.deepCopy(),
									VoodooActivity.main.getVertexBufferObjectManager());
							spotVoodoo.setRotation(MathUtils.random(0, 180));
							spotVoodoo.setScale(0.5f);
							if (spotCheck(x2, y2, spotVoodoo, 0.5f)) {
								GameScene.lastSpot = System.currentTimeMillis();
								this.attachChild(spotVoodoo);
								this.sortChildren();
								GameScene.spots.add(spotVoodoo);
							}
						}
						// Spots are static marks, so their per-frame updates are skipped.
						spotVoodoo.setIgnoreUpdate(true);
					}
					result = true;
				} else {
					result = false;
				}
				break;
			default:
				result = false;
			}
			break;
		// shot with feathers
		case GameScene.GUN:
			switch (pSceneTouchEvent.getAction()) {
			case TouchEvent.ACTION_DOWN:
				final float x1 = pSceneTouchEvent.getX();
				final float y1 = pSceneTouchEvent.getY();
				if (body.getFixtureList().get(0).testPoint(
						pSceneTouchEvent.getX() / PIX,
						pSceneTouchEvent.getY() / PIX)) {
					// The sound plays on any hit inside the fixture, even when no mark fits.
					Assets.playSound(Assets.shotAndReloadSound);
					Sprite shotVoodoo = new Sprite(pTouchAreaLocalX - Assets.shotVoodooRegion.getWidth() / 2.0f, pTouchAreaLocalY - Assets.shotVoodooRegion.getHeight() / 2.0f,
							Assets.shotVoodooRegion.deepCopy(),
							VoodooActivity.main.getVertexBufferObjectManager());
					shotVoodoo.setRotation(MathUtils.random(0, 180));
					// Same fit-then-shrink approach as fire, with a 0.7 fallback scale; the
					// feather burst happens only when a mark is actually placed.
					if (spotCheck(x1, y1, shotVoodoo, 1.0f)) {
						this.attachChild(shotVoodoo);
						this.sortChildren();
						GameScene.shots.add(shotVoodoo);
						MainState.gameScene.featherSpawn.setCenter(x1
								- Assets.particleFeatherRegion.getWidth()
								* 0.5f, y1
								- Assets.particleFeatherRegion.getHeight()
								* 0.5f);
						MainState.gameScene.featherParticleSystem
								.setParticlesSpawnEnabled(true);
						// Emission is switched off after 0.2 seconds, giving a short burst; the
						// handler runs with this sprite's updates.
						registerUpdateHandler(new TimerHandler(
								0.2f,
								new ITimerCallback() {
									@Override
									public void onTimePassed(
											final TimerHandler pTimerHandler) {
										MainState.gameScene.featherParticleSystem
												.setParticlesSpawnEnabled(false);
									}
								}));
						result = true;
					} else {
						shotVoodoo = new Sprite(pTouchAreaLocalX - Assets.shotVoodooRegion.getWidth() / 2.0f, pTouchAreaLocalY - Assets.shotVoodooRegion.getHeight() / 2.0f,
								Assets.shotVoodooRegion.deepCopy(),
								VoodooActivity.main.getVertexBufferObjectManager());
						shotVoodoo.setRotation(MathUtils.random(0, 180));
						shotVoodoo.setScale(0.7f);
						if (spotCheck(x1, y1, shotVoodoo, 0.7f)) {
							this.attachChild(shotVoodoo);
							this.sortChildren();
							GameScene.shots.add(shotVoodoo);
							MainState.gameScene.featherSpawn
									.setCenter(
											x1
													- Assets.particleFeatherRegion
															.getWidth() * 0.5f,
											y1
													- Assets.particleFeatherRegion
															.getHeight() * 0.5f);
							MainState.gameScene.featherParticleSystem
									.setParticlesSpawnEnabled(true);
							registerUpdateHandler(new TimerHandler(
									0.2f,
									new ITimerCallback() {
										@Override
										public void onTimePassed(
												final TimerHandler pTimerHandler) {
											MainState.gameScene.featherParticleSystem
													.setParticlesSpawnEnabled(false);
										}
									}));
							result = true;
						} else {
							shotVoodoo.setIgnoreUpdate(true);
							// When neither size fits, the touch is reported as not handled even
							// though the shot sound has already played.
							result = false;
						}
					}
				} else {
					result = false;
				}
				break;
			default:
				result = false;
			}
			break;
		default:
			result = false;
		}
		return result;
	}

	// true if the sprite, scaled, fits inside the body's first fixture on all four sides
	private boolean spotCheck(final float x, final float y,
			final Sprite spotVoodoo, final float scale) {
		// The test uses four points at half the scaled width and height from the touch, along the
		// world axes; e.g. a 40-pixel-wide mark at scale 0.5 reaches 10 pixels each side, and
		// corners are not tested.
		final float xx = x / PIX;
		final float yy = y / PIX;
		final float xOffset = spotVoodoo.getWidth() * 0.5f / PIX * scale;
		final float yOffset = spotVoodoo.getHeight() * 0.5f / PIX * scale;
		// testPoint uses the body's current transform, so the check follows the body wherever it
		// has moved.
		final Fixture f = body.getFixtureList().get(0);
		// All four tests run, and any single failure makes the result false.
		boolean canAttach = true;
		if (!f.testPoint(xx + xOffset, yy))
			canAttach = false;
		if (!f.testPoint(xx - xOffset, yy))
			canAttach = false;
		if (!f.testPoint(xx, yy + yOffset))
			canAttach = false;
		if (!f.testPoint(xx, yy - yOffset))
			canAttach = false;
		return canAttach;
	}

}
