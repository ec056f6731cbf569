package org.andengine.entity.modifier;


/** Stand-in for AndEngine (not served): called members only, no GL. */
public class AlphaModifier implements IEntityModifier {
	public AlphaModifier(float pDuration, float pFromAlpha, float pToAlpha) {
	}
}
