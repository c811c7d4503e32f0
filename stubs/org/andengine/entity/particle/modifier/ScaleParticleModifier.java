/* Stand-in for AndEngine's ScaleParticleModifier: a particle's scaling over its life; no particle is simulated. */
package org.andengine.entity.particle.modifier;

public class ScaleParticleModifier<T> implements IParticleModifier<T> {
	public ScaleParticleModifier(final float pFromTime, final float pToTime, final float pFromScale, final float pToScale) {
	}
}
