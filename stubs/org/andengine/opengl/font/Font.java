package org.andengine.opengl.font;


/** Stand-in for AndEngine (not served): called members only, no GL. */
public class Font {
}
