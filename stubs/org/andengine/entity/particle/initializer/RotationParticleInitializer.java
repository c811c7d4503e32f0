/* Stand-in for AndEngine's RotationParticleInitializer: the rotation particles would start with; no particle is simulated. */
package org.andengine.entity.particle.initializer;

public class RotationParticleInitializer<T> implements IParticleInitializer<T> {
	public RotationParticleInitializer(final float pMinRotation, final float pMaxRotation) {
	}
}
