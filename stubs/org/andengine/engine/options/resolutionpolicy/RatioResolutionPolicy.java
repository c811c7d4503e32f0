/* Stand-in for AndEngine's RatioResolutionPolicy: the render view fills its place, so the ratio is only kept. */
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
	}
}
