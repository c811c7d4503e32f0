/* Stand-in for AndEngine's IParticleInitializer: a setting a particle would start with. */
package org.andengine.entity.particle.initializer;

public interface IParticleInitializer<T> {
}
