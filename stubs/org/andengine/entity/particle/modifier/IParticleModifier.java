/* Stand-in for AndEngine's IParticleModifier: a change a particle would go through. */
package org.andengine.entity.particle.modifier;

public interface IParticleModifier<T> {
}
