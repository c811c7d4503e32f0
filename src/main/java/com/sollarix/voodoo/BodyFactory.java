/*
 * Builds Box2D polygon bodies from six fixed eight-point outlines. Each method lists its outline
 * in pixels and divides every point by PIX to get meters. It then passes the points, with the
 * caller's world, shape, body type and fixture definition, to PhysicsFactory.createPolygonBody and
 * returns the new body. The methods share only PIX, which is read at call time.
 */
package com.sollarix.voodoo;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.entity.shape.Shape;

public class BodyFactory {
	/**
	 * Pixels per meter used for every outline. It is public and not final, so a change before a
	 * call rescales that body: at 32, a point 64 px out lands 2 m out.
	 */
	public static float PIX = 32f;
	
	/**
	 * Returns a body whose collision polygon is the outline below, positioned by createPolygonBody
	 * for pShape.
	 */
	public static Body createHandBody(final PhysicsWorld pPhysicsWorld, final Shape pShape, final BodyDef.BodyType pBodyType, final FixtureDef pFixtureDef) {
		// Each point is a pixel offset turned into meters, e.g. -45.5f/32 = -1.421875. Eight
		// points is Box2D's default maximum for one polygon.
		final Vector2[] vertices = { 
				new Vector2(-45.5f/PIX, -27f/PIX), 
				new Vector2(51.5f/PIX, -36f/PIX), 
				new Vector2(67.5f/PIX, -18f/PIX), 
				new Vector2(64.5f/PIX, 8f/PIX), 
				new Vector2(51.5f/PIX, 21f/PIX), 
				
				new Vector2(-6.5f/PIX, 25f/PIX), 
				new Vector2(-63.5f/PIX, 18f/PIX), 
				new Vector2(-84.5f/PIX, -3f/PIX)
				};
		// The fixture definition supplies density, friction and restitution, and the body type
		// decides how Box2D moves the body.
		return PhysicsFactory.createPolygonBody(pPhysicsWorld, pShape, vertices, pBodyType, pFixtureDef);
	}
	
	/**
	 * Same scheme with its own eight points. For example, the last point (86, -3) px becomes
	 * (2.6875, -0.09375) m.
	 */
	public static Body createLeftHandBody(final PhysicsWorld pPhysicsWorld, final Shape pShape, final BodyDef.BodyType pBodyType, final FixtureDef pFixtureDef) {
		final Vector2[] vertices = { 
				new Vector2(50f/PIX, 22f/PIX), 
				new Vector2(-35f/PIX, 26f/PIX), 
				new Vector2(-61f/PIX, 15f/PIX), 
				new Vector2(-69f/PIX, -16f/PIX), 
				new Vector2(-55f/PIX, -36f/PIX), 
				
				new Vector2(-14f/PIX, -36f/PIX), 
				new Vector2(50f/PIX, -26f/PIX), 
				new Vector2(86f/PIX, -3f/PIX)
				};
		return PhysicsFactory.createPolygonBody(pPhysicsWorld, pShape, vertices, pBodyType, pFixtureDef);
	}
	
	/**
	 * Wider outline whose leftmost point is -95/32 = -2.96875 m from the center.
	 */
	public static Body createLegBody(final PhysicsWorld pPhysicsWorld, final Shape pShape, final BodyDef.BodyType pBodyType, final FixtureDef pFixtureDef) {
		final Vector2[] vertices = { 
				new Vector2(74f/PIX, 21f/PIX), 
				new Vector2(46f/PIX, 39f/PIX), 
				new Vector2(-74f/PIX, 36f/PIX), 
				new Vector2(-95f/PIX, 12f/PIX), 
				new Vector2(-89f/PIX, -7f/PIX), 
				
				new Vector2(-44f/PIX, -22f/PIX), 
				new Vector2(24f/PIX, -29f/PIX), 
				new Vector2(66f/PIX, -19f/PIX), 
				};
		return PhysicsFactory.createPolygonBody(pPhysicsWorld, pShape, vertices, pBodyType, pFixtureDef);
	}
	
	/**
	 * Outline spanning from -73 px to 95 px horizontally, which is about 5.25 m wide at 32.
	 */
	public static Body createLeftLegBody(final PhysicsWorld pPhysicsWorld, final Shape pShape, final BodyDef.BodyType pBodyType, final FixtureDef pFixtureDef) {
		final Vector2[] vertices = { 
				new Vector2(76f/PIX, 37f/PIX), 
				new Vector2(-56f/PIX, 39f/PIX), 
				new Vector2(-73f/PIX, 23f/PIX), 
				new Vector2(-67f/PIX, -14f/PIX), 
				new Vector2(-49f/PIX, -30f/PIX), 
				
				new Vector2(22f/PIX, -28f/PIX), 
				new Vector2(91f/PIX, -9f/PIX), 
				new Vector2(95f/PIX, 15f/PIX), 
				};
		return PhysicsFactory.createPolygonBody(pPhysicsWorld, pShape, vertices, pBodyType, pFixtureDef);
	}
	
	/**
	 * Tallest of the small outlines, running from -87 px to 87 px, which is about ±2.72 m.
	 */
	public static Body createHeadBody(final PhysicsWorld pPhysicsWorld, final Shape pShape, final BodyDef.BodyType pBodyType, final FixtureDef pFixtureDef) {
		final Vector2[] vertices = { 
				new Vector2(-35f/PIX, -87f/PIX), 
				new Vector2(42f/PIX, -82f/PIX), 
				new Vector2(80f/PIX, -45f/PIX), 
				new Vector2(64f/PIX, 31f/PIX), 
				new Vector2(6f/PIX, 87f/PIX), 
				
				new Vector2(-35f/PIX, 80f/PIX), 
				new Vector2(-80f/PIX, 13f/PIX), 
				new Vector2(-79f/PIX, -60f/PIX), 
				};
		return PhysicsFactory.createPolygonBody(pPhysicsWorld, pShape, vertices, pBodyType, pFixtureDef);
	}

	/**
	 * Largest outline, running from -111 px to 110 px vertically, which is about 6.9 m tall.
	 */
	public static Body createChestBody(final PhysicsWorld pPhysicsWorld, final Shape pShape, final BodyDef.BodyType pBodyType, final FixtureDef pFixtureDef) {
		final Vector2[] vertices = { 
				new Vector2(-86f/PIX, 1f/PIX), 
				new Vector2(-58f/PIX, -86f/PIX), 
				new Vector2(-2f/PIX, -111f/PIX), 
				new Vector2(38f/PIX, -101f/PIX), 
				new Vector2(81f/PIX, -23f/PIX), 
				
				new Vector2(79f/PIX, 72f/PIX), 
				new Vector2(9f/PIX, 110f/PIX), 
				new Vector2(-71f/PIX, 89f/PIX), 
				};
		return PhysicsFactory.createPolygonBody(pPhysicsWorld, pShape, vertices, pBodyType, pFixtureDef);
	}
}
