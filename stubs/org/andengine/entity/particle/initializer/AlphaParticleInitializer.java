/* Stand-in for AndEngine's AlphaParticleInitializer: the alpha particles would start with; no particle is simulated. */
package org.andengine.entity.particle.initializer;

public class AlphaParticleInitializer<T> implements IParticleInitializer<T> {
	public AlphaParticleInitializer(final float pAlpha) {
	}
}
