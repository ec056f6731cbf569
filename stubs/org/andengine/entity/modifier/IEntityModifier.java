package org.andengine.entity.modifier;

/** Stand-in for AndEngine (not served): called members only, no GL. Modifiers are only registered, never run. */
public interface IEntityModifier {
}
