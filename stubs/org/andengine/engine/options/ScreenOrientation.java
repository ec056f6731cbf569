package org.andengine.engine.options;


/** Stand-in for AndEngine (not served): called members only, no GL. */
public enum ScreenOrientation {
	LANDSCAPE_FIXED, PORTRAIT_FIXED
}
