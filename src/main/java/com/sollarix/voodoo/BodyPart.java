/*
 * Draws one physics-backed piece and routes touches on it to the tool selected in the game scene.
 * The hand tool grabs the piece through a mouse joint. While dragging, it measures the revolute
 * joint's reaction force and tears the piece loose past criticalForce. Pins block grabbing, and
 * the fire and gun tools add burn or hole sprites only where they fit inside the body's first
 * fixture. State is shared through GameScene statics and MainState.gameScene, which must exist
 * before any touch arrives.
 */
package com.sollarix.voodoo;

import android.util.Log;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJoint;
import com.tapjoy.TapjoyConnect;

import org.anddev.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.math.MathUtils;

public class BodyPart extends Sprite {
	/**
	 * Pixels per meter, fixed when the class initializes. Touch coordinates are divided by it to
	 * compare with Box2D geometry.
	 */
	public static final float PIX = GameScene.PIX;
	/**
	 * Must be set before any touch, since every tool reads its first fixture or compares it to the
	 * scene's bodies.
	 */
	public Body body;
	/**
	 * Created on grab and destroyed in notHanded. It is null while the piece is not held.
	 */
	public MouseJoint mj;
	/**
	 * Joint whose reaction force decides tearing. Once checkDestroy destroys and nulls it, this
	 * piece cannot tear again.
	 */
	public RevoluteJoint rj;
	/**
	 * Read when the piece is constructed, so VoodooActivity.main must already be set.
	 */
	VoodooActivity VA = VoodooActivity.main;
	/**
	 * True while a finger holds this piece through mj.
	 */
	public boolean handed = false;
	/**
	 * Incremented for each pin that sticks. While it is above zero, the hand tool refuses to grab.
	 */
	public int pinsAttached = 0;
	/**
	 * Set once a pin sticks. Like handed, it makes this piece's joint eligible for a tear check
	 * while the chest is dragged.
	 */
	public boolean attached = false;
	/**
	 * Compared against the squared reaction force, so it is in squared force units.
	 */
	public float criticalForce;
	
	public BodyPart(float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, float criticalForce) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		handed = false;
		this.criticalForce = criticalForce;
	}
	
	public void notHanded() {
		Log.d("destroy", "mj");
		handed = false;
		// The guard lets notHanded run on a piece that was never grabbed.
		if (mj != null)
			GameScene.gamePhysicsWorld.destroyJoint(mj);
		// Clearing the reference keeps later move events from using a destroyed joint.
		mj = null;
	}
	
	public boolean checkDestroy() {
		GameScene GS = MainState.gameScene;
		if (rj != null) {
			// Box2D multiplies the joint's last impulse by the passed factor, so criticalForce
			// values are tuned against this exact 1/60f.
			float x = rj.getReactionForce(1/60f).x;
			float y = rj.getReactionForce(1/60f).y;
			Log.d("reactforce", String.valueOf(x*x + y*y));
			// Comparing squared magnitude avoids a square root. A force of (3, 4) gives 25, which
			// tears when criticalForce is below 25.
			if (x*x + y*y > criticalForce) {
				// Each branch adds matching wound sprites to the chest and to the torn piece. A
				// body matching no branch still tears, but without sprites.
				if (body == MainState.gameScene.leftHandBody) {
					MainState.gameScene.chest.attachChild(new Sprite(0, 0, Assets.gapChestLeftHandRegion, VoodooActivity.main.getVertexBufferObjectManager()));
					// Placed at the hand's right edge and flipped, because the same gap texture
					// sits unflipped at x 0 on the other hand.
					Sprite gapLH = new Sprite(MainState.gameScene.leftHand.getWidth() - Assets.gapHandRegion.getWidth(), 0, Assets.gapHandRegion, VoodooActivity.main.getVertexBufferObjectManager());
					gapLH.setFlippedHorizontal(true);
					MainState.gameScene.leftHand.attachChild(gapLH);
				}
				
				if (body == GS.headBody) {
					GS.chest.attachChild(new Sprite(GS.head.getWidth() / 2f - Assets.gapChestHeadRegion.getWidth() / 2f, 0, Assets.gapChestHeadRegion, VA.getVertexBufferObjectManager()));
					// The head's own gap is centered on its bottom edge.
					GS.head.attachChild(new Sprite(GS.head.getWidth() / 2f - Assets.gapHeadRegion.getWidth() / 2f, GS.head.getHeight() - Assets.gapHeadRegion.getHeight(), Assets.gapHeadRegion, VA.getVertexBufferObjectManager()));
				}
				
				if (body == GS.rightHandBody) {
					GS.chest.attachChild(new Sprite(GS.chest.getWidth() - Assets.gapChestRightHandRegion.getWidth(), 0, Assets.gapChestRightHandRegion, VA.getVertexBufferObjectManager()));
					GS.rightHand.attachChild(new Sprite(0, 0, Assets.gapHandRegion, VA.getVertexBufferObjectManager()));
				}
				
				// Chest gap at the bottom-left, with the leg's gap flipped at its right edge,
				// mirroring the hand case.
				if (body == GS.leftLegBody) {
					GS.chest.attachChild(new Sprite(0, GS.chest.getHeight() - Assets.gapChestLeftLegRegion.getHeight(), Assets.gapChestLeftLegRegion, VA.getVertexBufferObjectManager()));
					Sprite gapLL = new Sprite(GS.leftLeg.getWidth() - Assets.gapLegRegion.getWidth(), 0, Assets.gapLegRegion, VA.getVertexBufferObjectManager());
					gapLL.setFlippedHorizontal(true);
					GS.leftLeg.attachChild(gapLL);
				}
				
				if (body == GS.rightLegBody) {
					GS.chest.attachChild(new Sprite(GS.chest.getWidth() - Assets.gapChestRightLegRegion.getWidth(), GS.chest.getHeight()  - Assets.gapChestRightLegRegion.getHeight(), Assets.gapChestRightLegRegion, VA.getVertexBufferObjectManager()));
					GS.rightLeg.attachChild(new Sprite(0, 0, Assets.gapLegRegion, VA.getVertexBufferObjectManager()));
				}
				Log.d("vel", String.valueOf(body.getAngularVelocity()));
				// Destroying the joint frees the piece, and nulling rj makes later calls return
				// false at once.
				GameScene.gamePhysicsWorld.destroyJoint(rj);
				rj = null;
				// AndEngine's integer random includes both ends, so each groan has one chance in
				// three.
				switch (MathUtils.random(1, 3)) {
					case 1:
						Assets.playSound(Assets.groan1Sound);
						break;
					case 2:
						Assets.playSound(Assets.groan2Sound);
						break;
					case 3:
						Assets.playSound(Assets.groan3Sound);
						break;
				}
				return true;
			}
		}
		return false;
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Dispatches on the scene's tool. Returning false leaves the touch unconsumed for other
		// touch areas.
		switch(MainState.gameScene.selectedWeapon) {
		case GameScene.HAND:
			switch (pSceneTouchEvent.getAction()) {
			case TouchEvent.ACTION_DOWN:
				// Refused while pinned or already held, so a second finger cannot create a second
				// mouse joint.
				if (!handed && pinsAttached == 0) {
					handed = true;
					mj = MainState.gameScene.createMouseJoint(this, pTouchAreaLocalX, pTouchAreaLocalY);
					return true;
				}
				return false;
				
			case TouchEvent.ACTION_UP:
			case TouchEvent.ACTION_CANCEL:
			case TouchEvent.ACTION_OUTSIDE:
				// Up, cancel and outside all release the piece, and the event is consumed even if
				// nothing was held.
				if (handed) notHanded();
				return true;
				
			case TouchEvent.ACTION_MOVE:
				if (handed) {
					// Scene pixels divided by PIX give the target in meters, e.g. (320, 160) px
					// becomes (10, 5) m at 32.
					float cX = pSceneTouchEvent.getX();
					float cY = pSceneTouchEvent.getY();
					// The pooled vector is returned right after use to avoid allocating on every
					// move event.
					Vector2 vec = Vector2Pool.obtain(cX / PIX, cY / PIX);
					mj.setTarget(vec);
					Vector2Pool.recycle(vec);
					
					// Dragging the chest strains every limb joint, so each limb that is held or
					// pinned is checked. Any other piece checks only its own joint.
					if (body == MainState.gameScene.chestBody) {
						if (MainState.gameScene.head.handed || MainState.gameScene.head.attached) 
							MainState.gameScene.head.checkDestroy();
						
						if (MainState.gameScene.leftHand.handed || MainState.gameScene.leftHand.attached) 
							MainState.gameScene.leftHand.checkDestroy();
							
						if (MainState.gameScene.rightHand.handed || MainState.gameScene.rightHand.attached) 
							MainState.gameScene.rightHand.checkDestroy();
							
						if (MainState.gameScene.leftLeg.handed || MainState.gameScene.leftLeg.attached) 
							MainState.gameScene.leftLeg.checkDestroy();
							
						if (MainState.gameScene.rightLeg.handed || MainState.gameScene.rightLeg.attached) 
							MainState.gameScene.rightLeg.checkDestroy();
					}
					else
					checkDestroy();
				}
				return true;
				
			}
			return false;
		case GameScene.PIN:
			switch (pSceneTouchEvent.getAction()) {
			case TouchEvent.ACTION_DOWN:
				// Unless Settings.full is set, having no pins left opens Tapjoy's virtual goods
				// offer instead of placing a pin.
				if (!Settings.full && GameScene.pinCount <= 0) {
					TapjoyConnect.getTapjoyConnectInstance().showVirtualGoods(MainState.gameScene.new TJL());
					return true;
				}
				
				float pinX = pSceneTouchEvent.getX();
				float pinY = pSceneTouchEvent.getY();
				
				Fixture f = body.getFixtureList().get(0);
				// testPoint works in world meters, so the scene touch is scaled down by PIX first.
				if (f.testPoint(pinX / PIX, pinY / PIX)) {
					pinsAttached++;
					Log.d("pins", String.valueOf(pinsAttached));
					GameScene.pins.add(new Pin(pinX, pinY, body, this));
					
					if (!Settings.full) {
						// The count is clamped at zero and the on-screen counter is refreshed.
						GameScene.pinCount = Math.max(0, GameScene.pinCount - 1);
						MainState.gameScene.updatePinText();
					}
				} else return false;
				
				// Picks one of two stick sounds with equal chance.
				switch (MathUtils.random(1, 2)) {
					case 1:
						Assets.playSound(Assets.stick1Sound);
						break;
					case 2:
						Assets.playSound(Assets.stick2Sound);
						break;
				}
				// Set after the first pin, which lets chest drags test this piece's joint.
				attached = true;
				return true;
			}
			return false;
		case GameScene.FIRE:
			switch (pSceneTouchEvent.getAction()) {
			case TouchEvent.ACTION_DOWN:
			case TouchEvent.ACTION_MOVE:
				float fireX = pSceneTouchEvent.getX();
				float fireY = pSceneTouchEvent.getY();
				
				Fixture fixture = body.getFixtureList().get(0);
				if (fixture.testPoint(fireX / PIX, fireY / PIX)) {
					// The spawn point is offset by half the particle texture: a 64 px texture at
					// (200, 300) gives (168, 268).
					MainState.gameScene.fireSpawn.setCenter(fireX - Assets.particleFireRegion.getWidth() * .5f, fireY - Assets.particleFireRegion.getHeight() * .5f);
					MainState.gameScene.fireParticleSystem.setParticlesSpawnEnabled(true);
					// Starts only on the down action and only if the music is not already playing,
					// so moving the finger does not restart it.
					if (pSceneTouchEvent.isActionDown() && !Assets.fireMusic.isPlaying())
						Assets.playMusic(Assets.fireMusic);
					
					// lastSpot is static, so the SPOT_RATE millisecond limit applies across all
					// pieces, not per piece.
					if (System.currentTimeMillis() - GameScene.lastSpot > GameScene.SPOT_RATE) {
						// Centered on the touch in this piece's local space, with a random
						// rotation from 0 to 180 degrees.
						Sprite spot = new Sprite(pTouchAreaLocalX - Assets.spot1Region.getWidth() * .5f, pTouchAreaLocalY - Assets.spot1Region.getHeight() * .5f, Assets.spot1Region, VoodooActivity.main.getVertexBufferObjectManager());
						spot.setRotation(MathUtils.random(0, 180));
						
						// Tries a full-size spot first. If its probe points leave the outline, it
						// retries at half scale.
						if (spotCheck(fireX, fireY, spot, 1f)) {
							GameScene.lastSpot = System.currentTimeMillis();
							attachChild(spot);
							sortChildren();
							GameScene.spots.add(spot);
						} else {
							// The fallback uses a fixed 10 px offset, half scale and its own
							// copied region.
							spot = new Sprite(pTouchAreaLocalX - 10f, pTouchAreaLocalY - 10f, Assets.spot1Region.deepCopy(), VoodooActivity.main.getVertexBufferObjectManager());
							spot.setRotation(MathUtils.random(0, 180));
							spot.setScale(.5f);
							if (spotCheck(fireX, fireY, spot, .5f)) {
								GameScene.lastSpot = System.currentTimeMillis();
								attachChild(spot);
								sortChildren();
								GameScene.spots.add(spot);
							}
						}
						// Runs for both spots, including a rejected fallback that was never
						// attached.
						spot.setIgnoreUpdate(true);
					}

				} else return false;
				
				return true;
			}
			return false;
		case GameScene.GUN:
			switch (pSceneTouchEvent.getAction()) {
			case TouchEvent.ACTION_DOWN:
				float shotX = pSceneTouchEvent.getX();
				float shotY = pSceneTouchEvent.getY();
				
				Fixture f = body.getFixtureList().get(0);
				if (f.testPoint(shotX / PIX, shotY / PIX)) {
					Assets.playSound(Assets.shotAndReloadSound);

					Sprite shot;
					// Uses the paper hole texture when a photo is on and the head is hit, and the
					// voodoo hole otherwise.
					if (GameScene.photoAttached && body == MainState.gameScene.headBody)
						shot = new Sprite(pTouchAreaLocalX - Assets.shotPaperRegion.getWidth() / 2f, pTouchAreaLocalY - Assets.shotPaperRegion.getHeight() / 2f, Assets.shotPaperRegion.deepCopy(), VoodooActivity.main.getVertexBufferObjectManager());
					else
						shot = new Sprite(pTouchAreaLocalX - Assets.shotVoodooRegion.getWidth() / 2f, pTouchAreaLocalY - Assets.shotVoodooRegion.getHeight() / 2f, Assets.shotVoodooRegion.deepCopy(), VoodooActivity.main.getVertexBufferObjectManager());
					shot.setRotation(MathUtils.random(0, 180));
					// With a photo on, the probe grows by 1.3, so a 50 px hole tests points
					// 50*0.2/32*1.3 ≈ 0.406 m from the hit.
					if (shotCheck(shotX, shotY, shot, GameScene.photoAttached ? 1.3f : 1f)) {
						attachChild(shot);
						sortChildren();
						GameScene.shots.add(shot);
						
						MainState.gameScene.featherSpawn.setCenter(shotX - Assets.particleFeatherRegion.getWidth() * .5f, shotY - Assets.particleFeatherRegion.getHeight() * .5f);
						MainState.gameScene.featherParticleSystem.setParticlesSpawnEnabled(true);
						
						// Feathers spawn for 0.2 seconds before the timer switches them off.
						registerUpdateHandler(new TimerHandler(0.2f, new ITimerCallback() {
							public void onTimePassed(TimerHandler pTimerHandler) {
								MainState.gameScene.featherParticleSystem.setParticlesSpawnEnabled(false); 
							}
						}));
						return true;
					}
					// Second attempt at 0.7 scale, probed at factor 1 with a photo or 0.7 without.
					shot = (GameScene.photoAttached ? (new Sprite(pTouchAreaLocalX - Assets.shotPaperRegion.getWidth() / 2f, pTouchAreaLocalY - Assets.shotPaperRegion.getHeight() / 2f, Assets.shotPaperRegion.deepCopy(), VoodooActivity.main.getVertexBufferObjectManager())) : (new Sprite(pTouchAreaLocalX - Assets.shotVoodooRegion.getWidth() / 2f, pTouchAreaLocalY - Assets.shotVoodooRegion.getHeight() / 2f, Assets.shotVoodooRegion.deepCopy(), VoodooActivity.main.getVertexBufferObjectManager())));
					shot.setRotation(MathUtils.random(0, 180));
					shot.setScale(.7f);
					if (shotCheck(shotX, shotY, shot, (GameScene.photoAttached ? 1f : .7f))) {
						attachChild(shot);
						sortChildren();
						GameScene.shots.add(shot);
						
						MainState.gameScene.featherSpawn.setCenter(shotX - Assets.particleFeatherRegion.getWidth() * .5f, shotY - Assets.particleFeatherRegion.getHeight() * .5f);
						MainState.gameScene.featherParticleSystem.setParticlesSpawnEnabled(true);

						
						registerUpdateHandler(new TimerHandler(0.2f, new ITimerCallback() {
							public void onTimePassed(TimerHandler pTimerHandler) {
								MainState.gameScene.featherParticleSystem.setParticlesSpawnEnabled(false); 
							}
						}));
						return true;
					}
					// A hole that fits at neither size is never attached.
					shot.setIgnoreUpdate(true);
				}
				else return false;
				// Falls through to return false, so a hit where no hole fits is not consumed.
				break;
			}
			return false;
		}
		// Tools not matched above consume nothing.
		return false;
	}
	
	/*
	 * Checks if the four edge midpoints of the spot are inside the fixture
	 */
	private boolean spotCheck(float fireX, float fireY,Sprite spot, float scale) {
		float x = fireX / PIX;
		float y = fireY / PIX;
		Fixture fixture = body.getFixtureList().get(0);
		// Half size in meters times scale: a 40 px tall spot at scale 1 gives 40*0.5/32 = 0.625 m.
		// Rotation is not considered.
		float h = spot.getHeight() * .5f / PIX * scale;
		float w = spot.getWidth() * .5f / PIX * scale;
		return (fixture.testPoint(x + w, y) && fixture.testPoint(x - w, y) && fixture.testPoint(x, y + h) && fixture.testPoint(x, y - h));
	}
	
	/**
	 * Same four-point test as spotCheck, but with a smaller probe.
	 */
	private boolean shotCheck(float fireX, float fireY,Sprite spot, float scale) {
		float x = fireX / PIX;
		float y = fireY / PIX;
		Fixture fixture = body.getFixtureList().get(0);
		// Uses 20% of the size instead of half, so only the hole's core must lie inside: a 50 px
		// hole gives 50*0.2/32 = 0.3125 m.
		float h = spot.getHeight() * .2f / PIX * scale;
		float w = spot.getWidth() * .2f / PIX * scale;
		return (fixture.testPoint(x + w, y) && fixture.testPoint(x - w, y) && fixture.testPoint(x, y + h) && fixture.testPoint(x, y - h));
	}
}
