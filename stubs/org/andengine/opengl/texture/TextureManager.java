package org.andengine.opengl.texture;


/** Stand-in for AndEngine (not served): called members only, no GL. */
public class TextureManager {
}
