package org.andengine.entity.modifier;


/** Stand-in for AndEngine (not served): called members only, no GL. */
public class ScaleModifier implements IEntityModifier {
	public ScaleModifier(float pDuration, float pFromScale, float pToScale) {
	}
}
