package org.andengine.entity.modifier;


/** Stand-in for AndEngine (not served): called members only, no GL. */
public class ParallelEntityModifier implements IEntityModifier {
	public ParallelEntityModifier(IEntityModifier... pEntityModifiers) {
	}
}
