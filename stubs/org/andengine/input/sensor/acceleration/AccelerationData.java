/*
 * Stand-in for AndEngine's AccelerationData: gravity in screen axes. An upright phone (values 0,
 * 9.81, 0) gives (0, 9.81); the left edge down (values[0] > 0) gives x < 0.
 */
package org.andengine.input.sensor.acceleration;

public class AccelerationData {
	private final float mX, mY;

	public AccelerationData(final float[] pValues) {
		mX = -pValues[0];
		mY = pValues[1];
	}

	public float getX() { return mX; }
	public float getY() { return mY; }
}
