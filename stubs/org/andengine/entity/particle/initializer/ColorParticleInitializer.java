/* Stand-in for AndEngine's ColorParticleInitializer: the colour particles would start with; no particle is simulated. */
package org.andengine.entity.particle.initializer;

public class ColorParticleInitializer<T> implements IParticleInitializer<T> {
	public ColorParticleInitializer(final float pRed, final float pGreen, final float pBlue) {
	}
}
