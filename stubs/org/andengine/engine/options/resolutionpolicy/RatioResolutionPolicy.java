package org.andengine.engine.options.resolutionpolicy;


/** Stand-in for AndEngine (not served): called members only, no GL. */
public class RatioResolutionPolicy implements IResolutionPolicy {
	public RatioResolutionPolicy(float pWidthRatio, float pHeightRatio) {
	}
}
