package org.andengine.entity.modifier;


/** Stand-in for AndEngine (not served): called members only, no GL. */
public class SequenceEntityModifier implements IEntityModifier {
	public SequenceEntityModifier(IEntityModifier... pEntityModifiers) {
	}
}
