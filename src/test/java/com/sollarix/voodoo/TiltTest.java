/*
 * Checks that accelerometer readings set the physics world's gravity in screen axes and wake every
 * sleeping part. It also checks that fire particles are given a velocity against that gravity. The
 * accelerometer is added to the sensor manager after the activity is created and before the load
 * is awaited.
 */
package com.sollarix.voodoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

@RunWith(RobolectricTestRunner.class)
public class TiltTest {

	@Test
	public void tiltingSetsGravityInScreenAxesAndWakesTheDoll() {
		final SensorManager sensors = (SensorManager) Game.create().getSystemService(Context.SENSOR_SERVICE);
		final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).addSensor(accelerometer);
		Game.waitUntilLoaded();
		MainState.showGameScene();
		final GameScene game = MainState.gameScene;
		// Two seconds of play and then putting each body to sleep by hand make the wake-up check
		// below mean something.
		Game.run(2000);
		for (BodyPart part : Game.parts()) {
			part.body.setAwake(false);
		}

		// The reading (0, 9.81, 0) gives gravity (0, 9.81): sensor y maps straight onto world y.
		final SensorEvent upright = SensorEventBuilder.newBuilder(accelerometer, new float[] { 0, 9.81f, 0 }).build();
		shadowOf(sensors).sendSensorEventToListeners(upright);
		assertEquals(0f, GameScene.gamePhysicsWorld.getGravity().x, 0f);
		assertEquals(9.81f, GameScene.gamePhysicsWorld.getGravity().y, 0f);
		for (BodyPart part : Game.parts()) {
			assertTrue(part.body.isAwake());
		}
		// The fire's y velocity range is negative, opposite to the positive y gravity.
		assertEquals(-78.1f, game.fireParticleVelocity.getMinVelocityY(), 0.01f);
		assertEquals(-118.1f, game.fireParticleVelocity.getMaxVelocityY(), 0.01f);

		// A sensor x of 9.81 gives a gravity x of -9.81, so world x is the negated sensor x.
		final SensorEvent leftEdgeDown = SensorEventBuilder.newBuilder(accelerometer, new float[] { 9.81f, 0, 0 }).build();
		shadowOf(sensors).sendSensorEventToListeners(leftEdgeDown);
		assertEquals(-9.81f, GameScene.gamePhysicsWorld.getGravity().x, 0f);
		// The fire's x velocity turns positive, against the new negative x gravity.
		assertEquals(34.05f, game.fireParticleVelocity.getMinVelocityX(), 0.01f);
		final float chestX = game.chestBody.getPosition().x;
		Game.run(1000);
		// Body positions are in Box2D metres (32 pixels each here), so the chest must move more
		// than one metre toward negative x in a second.
		assertTrue(game.chestBody.getPosition().x < chestX - 1);
	}
}
