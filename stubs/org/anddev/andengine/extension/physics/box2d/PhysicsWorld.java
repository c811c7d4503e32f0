/*
 * Replacement for AndEngine's Box2D extension, on gdx-box2d: a Box2D world that is an update
 * handler. Each update steps the world, then moves each connected shape onto its body.
 */
package org.anddev.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.JointDef;
import com.badlogic.gdx.physics.box2d.World;

import org.andengine.engine.handler.IUpdateHandler;

public class PhysicsWorld implements IUpdateHandler {
	public static final int VELOCITY_ITERATIONS = 8;
	public static final int POSITION_ITERATIONS = 8;

	protected final World mWorld;
	protected final PhysicsConnectorManager mPhysicsConnectorManager = new PhysicsConnectorManager();

	public PhysicsWorld(final Vector2 pGravity, final boolean pAllowSleep) {
		mWorld = new World(pGravity, pAllowSleep);
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		mWorld.step(pSecondsElapsed, VELOCITY_ITERATIONS, POSITION_ITERATIONS);
		for (final PhysicsConnector connector : mPhysicsConnectorManager) connector.onUpdate();
	}

	public PhysicsConnectorManager getPhysicsConnectorManager() { return mPhysicsConnectorManager; }
	public void registerPhysicsConnector(final PhysicsConnector pConnector) { mPhysicsConnectorManager.add(pConnector); }
	public Body createBody(final BodyDef pDef) { return mWorld.createBody(pDef); }
	public Joint createJoint(final JointDef pDef) { return mWorld.createJoint(pDef); }
	public void destroyJoint(final Joint pJoint) { mWorld.destroyJoint(pJoint); }
	public Vector2 getGravity() { return mWorld.getGravity(); }
	public void setGravity(final Vector2 pGravity) { mWorld.setGravity(pGravity); }

	/** A destroyed body moves no shape any more. */
	public void destroyBody(final Body pBody) {
		// Unlike AndEngine, whose destroyBody only destroys the body, this one also drops every
		// connector that points at the body.
		mPhysicsConnectorManager.removeIf(connector -> connector.getBody() == pBody);
		mWorld.destroyBody(pBody);
	}
}
