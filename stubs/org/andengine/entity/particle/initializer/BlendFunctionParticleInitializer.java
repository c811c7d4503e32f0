/* Stand-in for AndEngine's BlendFunctionParticleInitializer: how particles would be blended; no particle is simulated. */
package org.andengine.entity.particle.initializer;

public class BlendFunctionParticleInitializer<T> implements IParticleInitializer<T> {
	public BlendFunctionParticleInitializer(final int pSourceBlendFunction, final int pDestinationBlendFunction) {
	}
}
