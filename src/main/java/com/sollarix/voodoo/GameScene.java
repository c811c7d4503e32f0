/*
 * Runs the voodoo-doll play screen: a six-part ragdoll hangs in a Box2D world walled in around the
 * 480×800 scene, and the player picks one of four tools from the bottom buttons and then touches
 * the scene to drag, pin, burn or shoot it. The constructor builds the physics world, buttons,
 * doll, walls, particle systems and screen capture, in that order. Touches first reach registered
 * touch areas (buttons and body parts); any touch left unclaimed goes to onSceneTouchEvent, which
 * dispatches on selectedWeapon. Accelerometer readings replace world gravity and tilt the flames.
 * In non-full mode a pin budget applies, the fire and gun buttons open the TapjoyConnect virtual
 * goods catalog, and TJL unlocks them after a download.
 */
package com.sollarix.voodoo;

import android.graphics.Bitmap;
import android.hardware.SensorManager;
import android.opengl.GLES20;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.Toast;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;
import com.badlogic.gdx.physics.box2d.joints.MouseJointDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJoint;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.tapjoy.TJCVirtualGoods;
import com.tapjoy.TapjoyConnect;
import com.tapjoy.VGStoreItem;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.AlphaParticleInitializer;
import org.andengine.entity.particle.initializer.BlendFunctionParticleInitializer;
import org.andengine.entity.particle.initializer.ColorParticleInitializer;
import org.andengine.entity.particle.initializer.RotationParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.particle.modifier.ColorParticleModifier;
import org.andengine.entity.particle.modifier.ExpireParticleInitializer;
import org.andengine.entity.particle.modifier.ScaleParticleModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.shape.IAreaShape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.util.ScreenCapture;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.util.FileUtils;
import org.andengine.util.math.MathUtils;

public class GameScene extends MyScene implements
		IAccelerationListener, IOnSceneTouchListener {

	/**
	 * Read once, when the class is first loaded, so VoodooActivity.main must already be set by
	 * then. Later changes to main are not seen here.
	 */
	public static VoodooActivity VA = VoodooActivity.main;
	public static PhysicsWorld gamePhysicsWorld;
	/**
	 * PhysicsFactory.createFixtureDef takes density, elasticity and friction. Doll parts get
	 * density 0.2, no bounce and friction 0.6.
	 */
	public static FixtureDef myFixtureDef = PhysicsFactory.createFixtureDef(0.2f, 0f, 0.6f);
	/**
	 * Walls are nearly massless, give a little bounce (0.3) and have low friction (0.1). Their
	 * bodies are static, so the density has no effect on their motion.
	 */
	public static FixtureDef borderFixtureDef = PhysicsFactory.createFixtureDef(0.001f, 0.3f,0.1f);
	/**
	 * Pins left in non-full mode. initVoodoo resets this to 10, the PIN touch lowers it but never
	 * below 0, and updatePinText shows it.
	 */
	public static int pinCount = 10;
	/**
	 * Pixels per physics meter, used to convert scene positions into joint anchors. It matches the
	 * 32 used by PhysicsFactory's default, so anchors line up with the bodies it creates.
	 */
	public static float PIX = 32f;
	public static String screenPath = null;

	public static Sprite circle;
	public static Text pinCountText;

	Sprite buttonPause;
	Sprite buttonSend;
	Sprite buttonBack;
	Sprite buttonReset;
	Sprite buttonPhoto;
	Sprite resetSprite;

	Sprite weaponHandSprite;
	Sprite weaponPinSprite;
	Sprite weaponFireSprite;
	Sprite weaponGunSprite;

	BodyPart chest;
	Body chestBody;
	BodyPart head;
	Body headBody;
	BodyPart rightHand;
	Body rightHandBody;
	BodyPart leftHand;
	Body leftHandBody;
	BodyPart rightLeg;
	Body rightLegBody;
	BodyPart leftLeg;
	Body leftLegBody;

	Vector2 handed;
	Body handedBody;

	public RevoluteJoint jointChestHead;
	RevoluteJointDef jointChestHeadDef;
	public RevoluteJoint jointChestRightHand;
	RevoluteJointDef jointChestRightHandDef;
	public RevoluteJoint jointChestLeftHand;
	RevoluteJointDef jointChestLeftHandDef;
	public RevoluteJoint jointChestRightLeg;
	RevoluteJointDef jointChestRightLegDef;
	public RevoluteJoint jointChestLeftLeg;
	RevoluteJointDef jointChestLeftLegDef;
	
	/**
	 * Set by addPhoto and cleared by initVoodoo.
	 */
	public static boolean photoAttached = false;

	public static ScreenCapture screenCapture;
	public static final int HAND = 0;
	public static final int PIN = 1;
	public static final int FIRE = 2;
	public static final int GUN = 3;
	public static final int PICK_PHOTO = 100;
	public static final int TAKE_PHOTO = 101;

	/**
	 * Starts at HAND, which matches the hand button being drawn raised (30 px above the bottom
	 * edge, while the others are 10 px above it).
	 */
	public int selectedWeapon = HAND;

	public GameScene() {

		super(VoodooActivity.camera);

		// Positive y points down in scene coordinates, so 9.81 m/s² pulls the doll toward the
		// bottom of the screen. The second argument allows bodies to sleep, which is why
		// onAccelerationChanged wakes them.
		gamePhysicsWorld = new PhysicsWorld(new Vector2(0, SensorManager.GRAVITY_EARTH), true);
		// Registering the world as an update handler steps the physics once per scene update.
		registerUpdateHandler(gamePhysicsWorld);

		setBackground(new SpriteBackground(new Sprite(0, 0, Assets.background1Region, VA.getVertexBufferObjectManager())));
		setOnSceneTouchListener(this);
		setTouchAreaBindingOnActionMoveEnabled(true);
		setTouchAreaBindingOnActionDownEnabled(true);

		// Order matters here. initWeaponButtons creates pinCountText, which initVoodoo then uses
		// through updatePinText in non-full mode, and initVoodoo needs gamePhysicsWorld from
		// above.
		initWeaponButtons();
		initTopButtons();
		initVoodoo();

		// tworzymy "ramę" sceny
		ground = new Rectangle(0, 801, 480, 2, VA.getVertexBufferObjectManager());
		// Each of the four 2 px strips lies just outside the 480×800 area (below y 800, left of x
		// 0, above y 0, right of x 480), so the doll collides with the screen edges. groundBody
		// also serves as the fixed body for pins and mouse joints.
		groundBody = PhysicsFactory.createBoxBody(gamePhysicsWorld, ground, BodyType.StaticBody, borderFixtureDef);
		gamePhysicsWorld.registerPhysicsConnector(new PhysicsConnector(ground, groundBody));
		this.attachChild(ground);

		left = new Rectangle(-3, -1, 2, 802, VA.getVertexBufferObjectManager());
		leftBody = PhysicsFactory.createBoxBody(gamePhysicsWorld, left, BodyType.StaticBody, borderFixtureDef);
		gamePhysicsWorld.registerPhysicsConnector(new PhysicsConnector(left, leftBody));
		this.attachChild(left);

		top = new Rectangle(-1, -3, 481, 2, VA.getVertexBufferObjectManager());
		topBody = PhysicsFactory.createBoxBody(gamePhysicsWorld, top, BodyType.StaticBody, borderFixtureDef);
		gamePhysicsWorld.registerPhysicsConnector(new PhysicsConnector(top, topBody));
		this.attachChild(top);

		right = new Rectangle(481, -1, 2, 802, VA.getVertexBufferObjectManager());
		rightBody = PhysicsFactory.createBoxBody(gamePhysicsWorld, right, BodyType.StaticBody, borderFixtureDef);
		gamePhysicsWorld.registerPhysicsConnector(new PhysicsConnector(right, rightBody));
		this.attachChild(right);

		// ogień
		fireSpawn = new PointParticleEmitter(0, 0);
		// Emits between 50 and 70 flame sprites per second, with at most 200 alive at once. The
		// emitter stays at (0,0) until a FIRE touch moves it.
		fireParticleSystem = new SpriteParticleSystem(fireSpawn, 50f, 70f, 200,
				Assets.particleFireRegion, VA.getVertexBufferObjectManager());
		// The x speed spreads from -20 to 20 and the y speed is negative, so flames rise. The
		// initializer is kept in a field so that onAccelerationChanged can overwrite these ranges
		// with tilt-dependent ones.
		fireParticleVelocity = new VelocityParticleInitializer<Sprite>( -20f,
				20f, -100f, -120f); // dzialanie rownolegle do ekranu
		fireParticleSystem.addParticleInitializer(fireParticleVelocity);
		fireParticleSystem.addParticleInitializer(new ColorParticleInitializer<Sprite>(1f, 0.5f, 0.1f));
		fireParticleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(0.5f, 2.0f, 0.0f, 0.7f));
		fireParticleSystem.addParticleInitializer(new AlphaParticleInitializer<Sprite>(0.7f));
		fireParticleSystem.addParticleModifier(new ScaleParticleModifier<Sprite>(0f, 0.5f, 0.8f, 1f));
		// Each flame lives 2.0 to 2.2 s, so particles expire just after the last modifier window,
		// which ends at 2.0 s.
		fireParticleSystem.addParticleInitializer(new ExpireParticleInitializer<Sprite>(2.00f, 2.20f));
		fireParticleSystem.addParticleModifier(new ColorParticleModifier<Sprite>(0, 0.5f, 1, 0.5f, 0.9f, 0.4f, 0.9f, 0.1f));
		// Stays off until a FIRE touch turns it on. Weapon changes and ACTION_UP turn it off
		// again.
		fireParticleSystem.setParticlesSpawnEnabled(false);
		// Z index 100 draws flames above the doll parts (0 to 2) and the buttons (5). The
		// sortChildren call at the end of the constructor applies this order.
		fireParticleSystem.setZIndex(100);
		this.attachChild(fireParticleSystem);

		// pierze
		featherSpawn = new PointParticleEmitter(200, 200);
		// Feathers spawn at 100 to 120 per second from (200,200), capped at 200, and spawning
		// starts disabled.
		featherParticleSystem = new SpriteParticleSystem(featherSpawn, 100.0f, 120.0f, 200, Assets.particleFeatherRegion, 
							VA.getVertexBufferObjectManager());
		// Standard alpha blending, so the feather texture's transparent pixels show what lies
		// behind them.
		featherParticleSystem.addParticleInitializer(new BlendFunctionParticleInitializer<Sprite>(
				GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA));
		featherParticleSystem.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-100f, 100f, -100f, 100f)); // dzialanie rownolegle do ekranu
		// Feathers fly out in any direction at up to 100 px/s, live 0.5 to 1 s, and start at a
		// random angle between 0 and 180 degrees.
		featherParticleSystem.addParticleInitializer(new ExpireParticleInitializer<Sprite>(0.5f,1.0f));
		featherParticleSystem.addParticleInitializer(new RotationParticleInitializer<Sprite>(0.0f, 180.0f));
		// Between 0.3 s and 1.0 s each feather fades from fully opaque to invisible.
		featherParticleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(0.3f, 1.0f, 1.0f, 0f));
		featherParticleSystem.setParticlesSpawnEnabled(false);
		featherParticleSystem.setZIndex(100);
		this.attachChild(featherParticleSystem);

		// screenshot
		screenCapture = new ScreenCapture();
		this.attachChild(screenCapture);
		// The huge z index places the capture entity last in draw order, so when it grabs the
		// frame every other child has already been drawn.
		screenCapture.setZIndex(1000000);

		sortChildren();
	}

	// metoda inicjująca voodoo
	public void initVoodoo() {
		// Runs from the constructor and from the reset button. It empties the decal and pin lists,
		// then rebuilds every body part and joint from fixed starting positions.
		pinCount = 10;
		if(!Settings.full)
			updatePinText();
		if (polaroid != null && polaroid.hasParent())
			this.detachChild(polaroid);
		photoAttached = false;

		// Drops every physics connector, the walls' included. The wall bodies are static, so their
		// shapes stay put. Each body part registers a new connector further down.
		gamePhysicsWorld.getPhysicsConnectorManager().clear();
		// A pin owns a touch area, a sprite and a body, and all three must be released before the
		// list is emptied.
		for (Pin pin : pins) {
			this.unregisterTouchArea(pin.sprite);
			this.detachChild(pin.sprite);
			gamePhysicsWorld.destroyBody(pin.body);
		}
		pins.clear();

		// Burn spots and bullet holes are plain sprites with no bodies, so detaching them is
		// enough.
		for (Sprite spot : spots) {
			this.detachChild(spot);
		}
		spots.clear();

		for (Sprite shot : shots) {
			this.detachChild(shot);
		}
		shots.clear();

		// TORS
		if (chest != null) {
			chest.notHanded();
			this.unregisterTouchArea(chest);
			this.detachChild(chest);
			gamePhysicsWorld.destroyBody(chestBody);
		}
		
		// The chest sits at (130,275). The other parts are placed around it, and the joint anchors
		// below are worked out from these positions.
		chest = new BodyPart(130, 275,
				Assets.voodooBodyRegion, VA.getVertexBufferObjectManager(),
				0.1f);
		chestBody = BodyFactory.createChestBody(gamePhysicsWorld,
				chest, BodyType.DynamicBody, myFixtureDef);
		chestBody.setAngularDamping(0.9f);
		gamePhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
				chest, chestBody));
		// Gives the part a reference to its own body.
		chest.body = chestBody;
		this.registerTouchArea(chest);
		this.attachChild(chest);

		// GŁOWA
		if (head != null) {
			head.notHanded();
			this.unregisterTouchArea(head);
			this.detachChild(head);
			gamePhysicsWorld.destroyBody(headBody);
		}
		
		head = new BodyPart(140, 130,
				Assets.voodooHead2Region,
				VA.getVertexBufferObjectManager(), 0.5f);
		headBody = BodyFactory.createHeadBody(gamePhysicsWorld, head,
				BodyType.DynamicBody, myFixtureDef);
		headBody.setAngularDamping(0.9f);
		gamePhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
				head, headBody));
		head.body = headBody;
		this.attachChild(head);
		this.registerTouchArea(head);
		// The head (z 1) and the limbs (z 2) draw over the chest, which keeps the default z of 0.
		head.setZIndex(1);

		// PRAWA RĘKA
		if (rightHand != null) {
			rightHand.notHanded();
			this.unregisterTouchArea(rightHand);
			this.detachChild(rightHand);
			gamePhysicsWorld.destroyBody(rightHandBody);
		}
		
		// The hand's x is the chest's right edge minus 100 px, so it overlaps the chest. The left
		// hand mirrors this at the chest's left edge plus 100 px minus the hand width.
		rightHand = new BodyPart(
				chest.getX() + chest.getWidth() - 100, 280,
				Assets.voodooHandRegion,
				VA.getVertexBufferObjectManager(), 0.05f);
		rightHandBody = BodyFactory.createHandBody(gamePhysicsWorld,
				rightHand, BodyType.DynamicBody, myFixtureDef);
		rightHandBody.setAngularDamping(0.9f);
		// Only the right hand gets Box2D bullet treatment, meaning continuous collision checks
		// against fast motion.
		rightHandBody.setBullet(true);
		gamePhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
				rightHand, rightHandBody, true, true));
		rightHand.body = rightHandBody;
		this.attachChild(rightHand);
		this.registerTouchArea(rightHand);
		rightHand.setZIndex(2);

		// LEWA RĘKA
		if (leftHand != null) {
			leftHand.notHanded();
			this.unregisterTouchArea(leftHand);
			this.detachChild(leftHand);
			gamePhysicsWorld.destroyBody(leftHandBody);
		}
		
		// The left hand and left leg use their own deep copies of the regions and are flipped
		// horizontally, so they mirror the right-side parts.
		leftHand = new BodyPart(chest.getX() + 100
				- Assets.voodooHandRegion.getWidth(), 280,
				Assets.voodooHandRegion.deepCopy(),
				VA.getVertexBufferObjectManager(), 0.05f);
		leftHand.setFlippedHorizontal(true);
		leftHandBody = BodyFactory.createLeftHandBody(gamePhysicsWorld,
				leftHand, BodyType.DynamicBody, myFixtureDef);
		leftHandBody.setAngularDamping(0.9f);
		gamePhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
				leftHand, leftHandBody, true, true));
		leftHand.body = leftHandBody;
		this.attachChild(leftHand);
		this.registerTouchArea(leftHand);
		leftHand.setZIndex(2);

		// PRAWA NOGA
		if (rightLeg != null) {
			rightLeg.notHanded();
			this.unregisterTouchArea(rightLeg);
			this.detachChild(rightLeg);
			gamePhysicsWorld.destroyBody(rightLegBody);
		}
		
		rightLeg = new BodyPart(270, 420,
				Assets.voodooLegRegion, VA.getVertexBufferObjectManager(),
				0.1f);
		rightLegBody = BodyFactory.createLegBody(gamePhysicsWorld,
				rightLeg, BodyType.DynamicBody, myFixtureDef);
		rightLegBody.setAngularDamping(0.9f);
		gamePhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
				rightLeg, rightLegBody, true, true));
		rightLeg.body = rightLegBody;
		this.attachChild(rightLeg);
		this.registerTouchArea(rightLeg);
		rightLeg.setZIndex(2);

		// LEWA NOGA
		if (leftLeg != null) {
			leftLeg.notHanded();
			this.unregisterTouchArea(leftLeg);
			this.detachChild(leftLeg);
			gamePhysicsWorld.destroyBody(leftLegBody);
		}
		
		leftLeg = new BodyPart(0, 420,
				Assets.voodooLegRegion.deepCopy(),
				VA.getVertexBufferObjectManager(), 0.1f);
		leftLeg.setFlippedHorizontal(true);
		leftLegBody = BodyFactory.createLeftLegBody(gamePhysicsWorld,
				leftLeg, BodyType.DynamicBody, myFixtureDef);
		leftLegBody.setAngularDamping(0.9f);
		gamePhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
				leftLeg, leftLegBody, true, true));
		leftLeg.body = leftLegBody;
		this.attachChild(leftLeg);
		this.registerTouchArea(leftLeg);
		leftLeg.setZIndex(2);
		// Applies the z indices set above before the joints are built.
		sortChildren();

		// JOINTS
		jointChestHeadDef = new RevoluteJointDef();
		// initialize takes the anchor in meters and records both bodies' current poses as the zero
		// reference angle, so it has to run after every part is in place. The head turns freely
		// around a point 50 px above its bottom edge, centered horizontally.
		jointChestHeadDef.initialize(
				chestBody,
				headBody,
				new Vector2((head.getX() + head.getWidth() * 0.5f) / PIX,
							(head.getY() + head.getHeight() - 50f) / PIX));
		// The limits count from that reference angle. The head may rotate ±π/10, about ±18°.
		jointChestHeadDef.enableLimit = true;
		jointChestHeadDef.lowerAngle = -(float) Math.PI / 10f;
		jointChestHeadDef.upperAngle = (float) Math.PI / 10f;
		head.rj = jointChestHead = (RevoluteJoint) gamePhysicsWorld
				.createJoint(jointChestHeadDef);

		jointChestRightHandDef = new RevoluteJointDef();
		// The right shoulder anchor is 40 px in from the hand's left edge, at half its height. The
		// hand swings between 0 and 45°, and the left hand uses the mirrored range of -45° to 0.
		jointChestRightHandDef.initialize(
				chestBody,
				rightHandBody,
				new Vector2((rightHand.getX() + 40f) / PIX,
							(rightHand.getY() + rightHand.getHeight()* 0.5f) /PIX));
		jointChestRightHandDef.enableLimit = true;
		jointChestRightHandDef.lowerAngle = 0f;
		jointChestRightHandDef.upperAngle = (float) Math.PI / 4f;
		rightHand.rj = jointChestRightHand = (RevoluteJoint) gamePhysicsWorld
				.createJoint(jointChestRightHandDef);

		jointChestLeftHandDef = new RevoluteJointDef();
		jointChestLeftHandDef.initialize(chestBody, leftHandBody,
				new Vector2((leftHand.getX() + leftHand.getWidth() - 40f)
						/ PIX, 
					(leftHand.getY() + leftHand.getHeight() * 0.5f) / PIX));
		jointChestLeftHandDef.enableLimit = true;
		jointChestLeftHandDef.lowerAngle = -(float) Math.PI / 4f;
		jointChestLeftHandDef.upperAngle = 0f;
		leftHand.rj = jointChestLeftHand = (RevoluteJoint) gamePhysicsWorld
				.createJoint(jointChestLeftHandDef);

		jointChestRightLegDef = new RevoluteJointDef();
		// For example, the right hip anchor is ((270+30)/32, (420+75)/32) = (9.375 m, 15.47 m).
		jointChestRightLegDef.initialize(chestBody, rightLegBody,
				new Vector2((rightLeg.getX() + 30f) / PIX,
							(rightLeg.getY() + 75f) / PIX));
		jointChestRightLegDef.enableLimit = true;
		// The right leg is limited to 36°–72°. Its rest angle of 0 lies outside that range, so
		// once the world steps, the limit swings the leg into it.
		jointChestRightLegDef.lowerAngle = (float) Math.PI / 5f;
		jointChestRightLegDef.upperAngle = (float) Math.PI / 2.5f;
		rightLeg.rj = jointChestRightLeg = (RevoluteJoint) gamePhysicsWorld
				.createJoint(jointChestRightLegDef);

		jointChestLeftLegDef = new RevoluteJointDef();
		jointChestLeftLegDef.initialize(chestBody, leftLegBody,
				new Vector2((leftLeg.getX() + leftLeg.getWidth() - 30f) / PIX,
					(leftLeg.getY() + 75f) / PIX));
		jointChestLeftLegDef.enableLimit = true;
		// Mirror of the right leg: -72° to -36°.
		jointChestLeftLegDef.lowerAngle = -(float) Math.PI / 2.5f;
		jointChestLeftLegDef.upperAngle = -(float) Math.PI / 5f;
		leftLeg.rj = jointChestLeftLeg = (RevoluteJoint) gamePhysicsWorld
				.createJoint(jointChestLeftLegDef);
	}

	
	
	/**
	 * Four buttons sit along the bottom edge at x 25, 135, 245 and 355. The selected button is
	 * raised to 30 px above the bottom and the others drop to 10 px. Handlers may refer to buttons
	 * created later in this method because they only run after it returns.
	 */
	public void initWeaponButtons() {

		// RĘKA ikonka
		weaponHandSprite = new Sprite(25, 800
				- Assets.buttonWeaponHand.getHeight() - 30,
				Assets.buttonWeaponHand, VA.getVertexBufferObjectManager()) {
			// On ACTION_DOWN the handler selects HAND, raises this button, lowers the other three,
			// keeps the counter and circle on the lowered pin button, stops flames and drops any
			// active mouse joint. Other actions return false.
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				boolean actionDone = false;

				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
					selectedWeapon = HAND;
					setPosition(getX(), 800
							- Assets.buttonWeaponHand.getHeight() - 30);
					weaponPinSprite.setPosition(weaponPinSprite.getX(), 800
							- Assets.buttonWeaponPin.getHeight() - 10);
					weaponFireSprite.setPosition(weaponFireSprite.getX(), 800
							- Assets.buttonWeaponFire.getHeight() - 10);
					weaponGunSprite.setPosition(weaponGunSprite.getX(), 800
							- Assets.buttonWeaponGun.getHeight() - 10);
					// pinCountText and circle exist only in non-full mode, hence this guard.
					if (!Settings.full) {
						pinCountText.setY(weaponPinSprite.getY() + 5f);
						circle.setY(weaponPinSprite.getY() - 5f);
					}
					fireParticleSystem.setParticlesSpawnEnabled(false);

					// zniszczyć istniejące (=aktywowane) mousejointy
					if (mjActive != null) {
						// Destroying the joint and then clearing the field keeps a later weapon
						// change from destroying the same joint twice.
						gamePhysicsWorld.destroyJoint(mjActive);
						mjActive = null;
					}

					actionDone = true;
				}
				return actionDone;
			}
		};
		this.attachChild(weaponHandSprite);
		this.registerTouchArea(weaponHandSprite);
		weaponHandSprite.setZIndex(5);

		// IGŁA ikonka
		weaponPinSprite = new Sprite(135, 800
				- Assets.buttonWeaponPin.getHeight() - 10,
				Assets.buttonWeaponPin, VA.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				// Starts true and is set to false for any action other than ACTION_DOWN, so only
				// presses are claimed.
				boolean actionDone = true;

				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
					selectedWeapon = PIN;
					setPosition(getX(), 800
							- Assets.buttonWeaponPin.getHeight() - 30);
					if (!Settings.full) {
						pinCountText.setY(weaponPinSprite.getY() + 5f);
						circle.setY(weaponPinSprite.getY() - 5f);
					}
					weaponHandSprite.setPosition(weaponHandSprite.getX(), 800
							- Assets.buttonWeaponHand.getHeight() - 10);
					weaponFireSprite.setPosition(weaponFireSprite.getX(), 800
							- Assets.buttonWeaponFire.getHeight() - 10);
					weaponGunSprite.setPosition(weaponGunSprite.getX(), 800
							- Assets.buttonWeaponGun.getHeight() - 10);
					fireParticleSystem.setParticlesSpawnEnabled(false);

					// zniszczyć istniejące (=aktywowane) mousejointy
					if (mjActive != null) {
						gamePhysicsWorld.destroyJoint(mjActive);
						mjActive = null;
					}
				} else {
					actionDone = false;
				}
				return actionDone;
			}
		};
		this.attachChild(weaponPinSprite);
		this.registerTouchArea(weaponPinSprite);
		weaponPinSprite.setZIndex(5);
		
		// In non-full mode a circle (z 9) and the pin count text (z 10) are stacked over the pin
		// button (z 5): the circle is offset 5 px up and left of the button, and the text 5 px
		// down and right.
		if(!Settings.full){
			// CIRCLE sprajt pod licznik szpilek
			circle = new Sprite(weaponPinSprite.getX() - 5,
					weaponPinSprite.getY() - 5, Assets.circleRegion,
					VA.getVertexBufferObjectManager());
			circle.setZIndex(9);
			this.attachChild(circle);
	
			// LICZNIK SZPILEK
			pinCountText = new Text(weaponPinSprite.getX() + 5,
					weaponPinSprite.getY() + 5, Assets.font,
					String.valueOf(pinCount), VA.getVertexBufferObjectManager());
			// Z 10 draws the counter over the circle.
			pinCountText.setZIndex(10);
			this.attachChild(pinCountText);
		}

		// OGIEŃ ikonka
		weaponFireSprite = new Sprite(245, 800
				- Assets.buttonWeaponFire.getHeight() - 10,
				Assets.buttonWeaponFire, VA.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				boolean actionDone = true;

				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
					// In non-full mode a press opens the virtual goods catalog with a TJL listener
					// instead of selecting the weapon. Selection happens only in full mode.
					if (!Settings.full) {
						//Display the virtual good catalog
						TapjoyConnect.getTapjoyConnectInstance().showVirtualGoods(new TJL());
					} else {
						selectedWeapon = FIRE;
						setPosition(getX(), 800
								- Assets.buttonWeaponFire.getHeight() - 30);
						weaponHandSprite.setPosition(weaponHandSprite.getX(),
								800 - Assets.buttonWeaponHand.getHeight() - 10);
						weaponPinSprite.setPosition(weaponPinSprite.getX(), 800
								- Assets.buttonWeaponPin.getHeight() - 10);
						weaponGunSprite.setPosition(weaponGunSprite.getX(), 800
								- Assets.buttonWeaponGun.getHeight() - 10);
						if (!Settings.full) {
							pinCountText.setY(weaponPinSprite.getY() + 5f);
							circle.setY(weaponPinSprite.getY() - 5f);
						}

						// zniszczyć istniejące (=aktywowane) mousejointy
						if (mjActive != null) {
							gamePhysicsWorld.destroyJoint(mjActive);
							mjActive = null;
						}
					}
				} else {
					actionDone = false;
				}
				return actionDone;
			}
		};
		// Gray tint (0.3) marks the fire button as locked. TJL restores full white after a
		// download.
		if(!Settings.full)
			weaponFireSprite.setColor(0.3f, 0.3f, 0.3f);
		this.attachChild(weaponFireSprite);
		this.registerTouchArea(weaponFireSprite);
		weaponFireSprite.setZIndex(5);

		// PISTOLET ikonka
		weaponGunSprite = new Sprite(355, 800
				- Assets.buttonWeaponGun.getHeight() - 10,
				Assets.buttonWeaponGun, VA.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				boolean actionDone = true;

				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
					if (!Settings.full) {
						//Display the virtual good catalog
						TapjoyConnect.getTapjoyConnectInstance().showVirtualGoods(new TJL());
					} else {
						selectedWeapon = GUN;
						setPosition(getX(), 800
								- Assets.buttonWeaponGun.getHeight() - 30);
						weaponHandSprite.setPosition(weaponHandSprite.getX(),
								800 - Assets.buttonWeaponHand.getHeight() - 10);
						weaponFireSprite.setPosition(weaponFireSprite.getX(),
								800 - Assets.buttonWeaponFire.getHeight() - 10);
						weaponPinSprite.setPosition(weaponPinSprite.getX(), 800
								- Assets.buttonWeaponPin.getHeight() - 10);
						if (!Settings.full) {
							pinCountText.setY(weaponPinSprite.getY());
							circle.setY(weaponPinSprite.getY() - 5f);
						}
						fireParticleSystem.setParticlesSpawnEnabled(false);

						// zniszczyć istniejące (=aktywowane) mousejointy
						if (mjActive != null) {
							gamePhysicsWorld.destroyJoint(mjActive);
							mjActive = null;
						}
					}
				} else {
					actionDone = false;
				}
				return actionDone;
			}
		};
		if(!Settings.full)
			weaponGunSprite.setColor(0.3f, 0.3f, 0.3f);
		this.attachChild(weaponGunSprite);
		this.registerTouchArea(weaponGunSprite);
		weaponGunSprite.setZIndex(5);

	}

	/**
	 * Five buttons run along the top at y 10, at x 22 (back), 114 (reset), 206 (photo), 298 (send)
	 * and 390 (pause). Each acts only on ACTION_DOWN and returns false otherwise.
	 */
	public void initTopButtons() {
		// Pause, back and photo hand control to MainState's scene switches.
		buttonPause = new Sprite(390, 10, Assets.buttonPauseRegion,
				VA.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				boolean actionDone;

				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
					MainState.showPauseMenuScene();
					actionDone = true;
				} else {
					actionDone = false;
				}
				return actionDone;
			}
		};
		buttonPause.setZIndex(5);
		this.attachChild(buttonPause);
		this.registerTouchArea(buttonPause);

		buttonSend = new Sprite(298, 10, Assets.buttonSmallSendRegion,
				VA.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				boolean actionDone = false;

				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {

					captureAndSend();
					actionDone = true;
				}
				return actionDone;
			}
		};
		buttonSend.setZIndex(5);
		this.attachChild(buttonSend);
		this.registerTouchArea(buttonSend);

		buttonBack = new Sprite(22, 10, Assets.buttonBackRegion,
				VA.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				boolean actionDone;

				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
					MainState.showMainMenuScene();
					actionDone = true;
				} else {
					actionDone = false;
				}
				return actionDone;
			}
		};
		buttonBack.setZIndex(5);
		this.attachChild(buttonBack);
		this.registerTouchArea(buttonBack);

		buttonReset = new Sprite(114, 10, Assets.buttonResetRegion,
				VA.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				boolean actionDone;

				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
					// reset scene
					initVoodoo();
					// Claims the press so it does not also reach onSceneTouchEvent.
					actionDone = true;
				} else {
					actionDone = false;
				}
				return actionDone;
			}
		};
		buttonReset.setZIndex(5);
		this.attachChild(buttonReset);
		this.registerTouchArea(buttonReset);

		buttonPhoto = new Sprite(206, 10, Assets.buttonPhotoRegion,
				VA.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				boolean actionDone;

				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
					MainState.showPhotoMenuScene();
					actionDone = true;
				} else {
					actionDone = false;
				}
				return actionDone;
			}
		};
		buttonPhoto.setZIndex(5);
		this.attachChild(buttonPhoto);
		this.registerTouchArea(buttonPhoto);
	}

	public static long lastSpot;
	public static List<Pin> pins = new LinkedList<Pin>();
	public static List<Sprite> spots = new LinkedList<Sprite>();
	public static List<Sprite> shots = new LinkedList<Sprite>();
	PointParticleEmitter fireSpawn;
	SpriteParticleSystem fireParticleSystem;
	public static long SPOT_RATE = 50; // 50ms
	VelocityParticleInitializer<Sprite> fireParticleVelocity;
	PointParticleEmitter featherSpawn;
	SpriteParticleSystem featherParticleSystem;

	// robimy zrzut ekranu i przekazujemy go do wysłania
	public void captureAndSend() {

		
		// Builds the Android/data/com.sollarix.voodoo/files path on external storage, creating the
		// folders if they are missing.
		String mainPath = FileUtils.getAbsolutePathOnExternalStorage("Android") + File.separator + "data" + File.separator + 
							"com.sollarix.voodoo" + File.separator + "files";
		
		File file = new File(mainPath);
		if(!file.exists())
			file.mkdirs();
		
		// Captures the full render size into a PNG whose name includes the current time in
		// milliseconds, so each capture gets a new file name.
		screenCapture.capture(
				VA.renderWidth,
				VA.renderHeight,
				FileUtils.getAbsolutePathOnExternalStorage(VA, "Screen_"
						+ System.currentTimeMillis() + ".png"),
				new ScreenCapture.IScreenCaptureCallback() {
					@Override
					public void onScreenCaptured(final String pFilePath) {

						// On success the file path is handed to the activity for posting, then a
						// toast shows the path.
						VA.authorizeAndPostMessage(pFilePath);
						// Toasts need the UI thread, and the capture callback does not run there,
						// so both toasts are posted through runOnUiThread.
						VA.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Toast.makeText(VA,
										"Screenshot: " + pFilePath + " taken!",
										Toast.LENGTH_SHORT).show();
							}
						});
					}

					@Override
					public void onScreenCaptureFailed(final String pFilePath,
							final Exception pException) {

						VA.runOnUiThread(new Runnable() {

							@Override
							public void run() {
								Toast.makeText(
										VA,
										"FAILED capturing Screenshot: "
												+ pFilePath + " !",
										Toast.LENGTH_SHORT).show();
							}
						});
					}
				});

	}

	// aktualizujemy wygląd przycisków - przede wszystkim tło
	@Override
	public void show() {
		// Picks the background from Settings.background each time the scene is shown. Any other
		// value leaves the current background unchanged.
		switch (Settings.background) {
		case Settings.BG_DEF:
			setBackground(new SpriteBackground(new Sprite(0, 0,
					Assets.background1Region, VA.getVertexBufferObjectManager())));
			break;
		case Settings.BG_PENTA:
			setBackground(new SpriteBackground(new Sprite(0, 0,
					Assets.background2Region, VA.getVertexBufferObjectManager())));
			break;
		case Settings.BG_PAPA:
			setBackground(new SpriteBackground(new Sprite(0, 0,
					Assets.background3Region, VA.getVertexBufferObjectManager())));
			break;
		}
		super.show();
	}

	@Override
	public void onAccelerationAccuracyChanged(AccelerationData pAccelerationData) {

	}

	@Override
	public void onAccelerationChanged(AccelerationData pAccelerationData) {

		// The accelerometer's x and y readings (m/s²) become world gravity directly, so tilting
		// the device tilts the fall of the doll.
		final Vector2 gravity = Vector2Pool.obtain(pAccelerationData.getX(), pAccelerationData.getY());
		gamePhysicsWorld.setGravity(gravity);
		// Box2D does not wake sleeping bodies when gravity changes, so each of the six parts is
		// woken by hand.
		rightHandBody.setAwake(true);
		leftHandBody.setAwake(true);
		rightLegBody.setAwake(true);
		leftLegBody.setAwake(true);
		headBody.setAwake(true);
		chestBody.setAwake(true);
		// The pooled vector is returned once gravity has been set.
		Vector2Pool.recycle(gravity);

		// ogień spada jak w reakcji na grawitację (ale nie dzieje się tak jak z
		// człowiekiem)
		float minVelocityX =  -(pAccelerationData.getX() + 3f) * 5f;
		// Flames lean against gravity. With x = 0 and y = 9.81, x spreads over -15..15, and y runs
		// from -(9.81-2)×10 = -78.1 to -(9.81+2)×10 = -118.1, so flames go up.
		float maxVelocityX =  -(pAccelerationData.getX() - 3f) * 5f;
		float minVelocityY =  -(pAccelerationData.getY() - 2f) * 10f;
		float maxVelocityY =  -(pAccelerationData.getY() + 2f) * 10f;
		
		// The null check covers readings that arrive before the particle system exists.
		if (fireParticleVelocity != null) {
			fireParticleVelocity.setVelocity(
					minVelocityX,
					maxVelocityX, 
					minVelocityY,
					maxVelocityY);
		}
		
	}

	// mechanizm mousejointów
	IAreaShape ground;
	IAreaShape left;
	IAreaShape top;
	IAreaShape right;
	Body groundBody;
	Body leftBody;
	Body topBody;
	Body rightBody;

	/**
	 * The active mouse joint. Each weapon button destroys it and sets this back to null.
	 */
	MouseJoint mjActive = null;

	/**
	 * Pulls a sprite's body toward a point. x and y are in the sprite's local pixels, and the
	 * sprite must have a registered physics connector, or no body is found for it.
	 */
	public MouseJoint createMouseJoint(Sprite spr, float x, float y) {
		Body body = gamePhysicsWorld.getPhysicsConnectorManager().findBodyByShape(spr);
		MouseJointDef mouseJointDef = new MouseJointDef();
		// The offset from the sprite's center, in meters. For a 64 px wide sprite touched at x 48,
		// this is (48-32)/32 = 0.5 m right of center.
		final Vector2 localPoint = Vector2Pool.obtain((x - spr.getWidth() * 0.5f) / PIX,(y - spr.getHeight() * 0.5f) / PIX);
		
		// The static ground body is the fixed side of the joint, as Box2D mouse joints require.
		mouseJointDef.bodyA = groundBody;
		mouseJointDef.bodyB = body;
		mouseJointDef.dampingRatio = 0;
		// With 100 Hz and no damping the joint pulls very stiffly. The force cap of 500 times the
		// body's mass lets light and heavy parts follow equally fast.
		mouseJointDef.frequencyHz = 100;
		mouseJointDef.maxForce = (500.0f * body.getMass());
		mouseJointDef.collideConnected = true;
		// The target starts at the grabbed point itself, so the body does not jump when the joint
		// is created.
		mouseJointDef.target.set(body.getWorldPoint(localPoint));
		Vector2Pool.recycle(localPoint);
		
		return (MouseJoint) gamePhysicsWorld.createJoint(mouseJointDef);
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene,
			final TouchEvent pSceneTouchEvent) {

		// Reached only when no touch area claimed the event. Returning false leaves the touch
		// unhandled.
		if (gamePhysicsWorld != null) {
			switch (selectedWeapon) {
			// Hand mode does nothing here and leaves touches to the touch areas.
			case HAND:
				return false;

			case PIN:
				switch (pSceneTouchEvent.getAction()) {
				// In non-full mode with no pins left, a press opens the catalog and places
				// nothing, but still returns true.
				case TouchEvent.ACTION_DOWN:
					if(!Settings.full){
						if(pinCount <= 0){
							//Display the virtual good catalog
							TapjoyConnect.getTapjoyConnectInstance().showVirtualGoods(new TJL());
							break;
						}
					}
					// Each pin is anchored to groundBody at the touch point. Sorting afterwards
					// applies the pin's draw order.
					pins.add(new Pin(pSceneTouchEvent.getX(), pSceneTouchEvent.getY(), groundBody, null));
					this.sortChildren();
					Assets.playSound(Assets.stick3Sound);
					if(!Settings.full){
						// The counter is clamped at 0.
						pinCount = Math.max(pinCount - 1, 0);
						updatePinText();
					}
					break;
				default:
					// Moves and releases are not claimed in pin mode.
					return false;
				}
				return true;

			case FIRE:
				switch (pSceneTouchEvent.getAction()) {

				// gdzie dotknięto ekranu, umieszczamy "ogień" ji podpalamy!
				case (TouchEvent.ACTION_DOWN):
				case (TouchEvent.ACTION_MOVE): {
					// The emitter follows the finger on down and move, offset by half the particle
					// size so flames center on the touch point.
					fireSpawn
							.setCenter(
									pSceneTouchEvent.getX()- Assets.particleFireRegion.getWidth()* 0.5f,
									pSceneTouchEvent.getY()- Assets.particleFireRegion.getHeight()* 0.5f);

					fireParticleSystem.setParticlesSpawnEnabled(true);
					
					// Music starts only on a press, and only if it is not already playing, so
					// moves never restart it.
					if (pSceneTouchEvent.isActionDown()) {
						if (!Assets.fireMusic.isPlaying())
							Assets.playMusic(Assets.fireMusic);
					}

					// przypalone ślady
					if (System.currentTimeMillis() - lastSpot > SPOT_RATE) {
						// At most one burn spot per SPOT_RATE (50 ms). lastSpot starts at 0, so
						// the first touch always leaves a spot.
						lastSpot = System.currentTimeMillis();
						Sprite spot = new Sprite(
								pSceneTouchEvent.getX()- Assets.spot1Region.getWidth() * 0.5f,
								pSceneTouchEvent.getY()- Assets.spot1Region.getHeight() * 0.5f,
								Assets.spot1Region, VA.getVertexBufferObjectManager());
						// Z -5 keeps burn marks under the doll. Ignoring updates skips per-frame
						// work on these static decals.
						spot.setZIndex(-5);
						spot.setIgnoreUpdate(true);
						this.attachChild(spot);
						this.sortChildren();
						spots.add(spot);
					}
				}
					break;

				// Releasing stops new flames and pauses the fire music. Particles already alive
				// still play out their lifetime.
				case (TouchEvent.ACTION_UP):
					if (fireParticleSystem != null) {

						Log.d("Voodoo", "action up");
						// particles
						fireParticleSystem.setParticlesSpawnEnabled(false);

						// muzyka
						if (Assets.fireMusic.isPlaying()) {
							Assets.fireMusic.pause();
						}
					}
					break;

				// Other actions, such as a cancel, return false and leave spawning as it was.
				default:
					return false;
				}
				return true;

			case GUN:
				switch (pSceneTouchEvent.getAction()) {
				case (TouchEvent.ACTION_DOWN):
					Assets.playSound(Assets.shotAndReloadSound);

					Sprite shot;
					// random(1, 2) includes both ends, so each of the two bullet-hole images is
					// picked half the time.
					if (MathUtils.random(1, 2) == 1) {
						shot = new Sprite(
								pSceneTouchEvent.getX()- Assets.shotWoodRegion.getWidth() * 0.5f,
								pSceneTouchEvent.getY()- Assets.shotWoodRegion.getHeight() * 0.5f,
								Assets.shotWoodRegion, VA.getVertexBufferObjectManager());
					} else {
						shot = new Sprite(
								pSceneTouchEvent.getX() - Assets.shotWood2Region.getWidth() * 0.5f,
								pSceneTouchEvent.getY() - Assets.shotWood2Region.getHeight() * 0.5f,
								Assets.shotWood2Region, VA.getVertexBufferObjectManager());
					}
					// A random rotation (0–180°) and scale (0.8–1.0) vary the holes. Z -4 puts
					// them above burn spots (-5) and below the doll.
					shot.setRotation(MathUtils.random(0, 180));
					shot.setScale(MathUtils.random(0.8f, 1.0f));
					shot.setZIndex(-4);
					this.attachChild(shot);
					this.sortChildren();
					shots.add(shot);
					shot.setIgnoreUpdate(true);
					break;

				default:
					return false;
				}
				return true;

			}
		}
		return false;
	}
	
	/**
	 * An inner class, so it can reach this scene's weapon buttons. It is passed to the catalog
	 * only in non-full mode, which is when circle and pinCountText exist.
	 */
	public class TJL implements TJCVirtualGoods.TapjoyDownloadListener {
		@Override
		public void onDownLoad(VGStoreItem downloadItem)
		{
			// Saving makes the unlock persist. The pin counter is then hidden and the fire and gun
			// buttons lose their gray tint.
			Settings.full = true;
			Settings.save();
			GameScene.circle.setVisible(false);
			GameScene.circle.setIgnoreUpdate(true);
			GameScene.pinCountText.setVisible(false);
			GameScene.pinCountText.setIgnoreUpdate(true);
			weaponFireSprite.setColor(1f, 1f, 1f);
			weaponGunSprite.setColor(1f, 1f, 1f);
		}
	}

	/**
	 * Needs pinCountText, which exists only when the scene was built in non-full mode.
	 */
	public void updatePinText() {
		pinCountText.setText(String.valueOf(pinCount));
	}

	Sprite polaroid;
	Sprite photo;
	Sprite photoPin;

	public void addPhoto(Bitmap image) {
		// polaroid jest dzieckiem głowy, więc odpinamy go od jego rodzica
		if (polaroid != null && polaroid.hasParent())
			polaroid.detachSelf();
		// Before a new photo is added, the old polaroid and pin are detached from the head and the
		// old photo texture is unloaded.
		if (photoPin != null && photoPin.hasParent())
			photoPin.detachSelf();
		if (photo != null)
			photo.getTextureRegion().getTexture().unload();

		// The bitmap goes into a 256×256 atlas at (0,0), so the image must fit within 256×256.
		final BitmapTextureAtlasSource source = new BitmapTextureAtlasSource(
				image);
		final BitmapTextureAtlas texture = new BitmapTextureAtlas(
				VA.getTextureManager(), 256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		// The blank asset is placed at (0,0) first, and the photo source is then added over it at
		// the same spot.
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture,VA, "blank256x256.png", 0, 0);
		texture.addTextureAtlasSource(source, 0, 0);
		texture.load();
		// The region covers only the bitmap's own size within the atlas.
		TextureRegion photoRegion = TextureRegionFactory.createFromSource(texture, source, 0, 0);

		// The polaroid is a child of the head, so it moves and rotates with the head's body. It is
		// centered on the head and raised 10 px.
		polaroid = new Sprite(
				head.getWidth() / 2 - Assets.polaroidRegion.getWidth() / 2,
				head.getHeight() / 2 - Assets.polaroidRegion.getHeight() / 2- 10, 
				Assets.polaroidRegion, VA.getVertexBufferObjectManager());
		// The photo sits centered in the frame, 5 px lower, and turned -3°.
		photo = new Sprite(polaroid.getWidth() / 2 - photoRegion.getWidth() / 2,
				polaroid.getHeight() / 2 - photoRegion.getHeight() / 2 + 5,
				photoRegion, VA.getVertexBufferObjectManager());
		photo.setRotation(-3);
		polaroid.attachChild(photo);

		head.attachChild(polaroid);

		// The pin is centered near the top of the head, shifted 10 px left, and its z of 10 draws
		// it over the polaroid.
		photoPin = new Sprite(head.getWidth() / 2- Assets.pinBlueRegion.getWidth() / 2 - 10,
				10, Assets.pinBlueRegion, VA.getVertexBufferObjectManager());
		photoPin.setZIndex(10);
		head.attachChild(photoPin);

		photoAttached = true;
	}

	/**
	 * Removes a pin's touch area, sprite and body, and drops the pin from the list.
	 */
	public void destroyPin(final Pin pin) {
		// The work is deferred to the update thread, so it runs between frames rather than from
		// whatever callback calls this method.
		VA.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				GameScene.this.unregisterTouchArea(pin.sprite);
				GameScene.this.detachChild(pin.sprite);
				gamePhysicsWorld.destroyBody(pin.body);
				pins.remove(pin);			
			}
		});
		
	}
}
