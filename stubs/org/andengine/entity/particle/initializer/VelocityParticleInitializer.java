/* Stand-in for AndEngine's VelocityParticleInitializer: the range of velocities particles would start with. */
package org.andengine.entity.particle.initializer;

/**
 * Only stores the range, while AndEngine's gives each particle a random velocity within it.
 */
public class VelocityParticleInitializer<T> implements IParticleInitializer<T> {
	private float mMinVelocityX, mMaxVelocityX, mMinVelocityY, mMaxVelocityY;

	public VelocityParticleInitializer(final float pMinVelocityX, final float pMaxVelocityX, final float pMinVelocityY, final float pMaxVelocityY) {
		setVelocity(pMinVelocityX, pMaxVelocityX, pMinVelocityY, pMaxVelocityY);
	}

	public float getMinVelocityX() { return mMinVelocityX; }
	public float getMinVelocityY() { return mMinVelocityY; }
	public float getMaxVelocityY() { return mMaxVelocityY; }

	public void setVelocity(final float pMinVelocityX, final float pMaxVelocityX, final float pMinVelocityY, final float pMaxVelocityY) {
		mMinVelocityX = pMinVelocityX;
		mMaxVelocityX = pMaxVelocityX;
		mMinVelocityY = pMinVelocityY;
		mMaxVelocityY = pMaxVelocityY;
	}
}
