package org.andengine.opengl.texture;


/** Stand-in for AndEngine (not served): called members only, no GL. */
public class TextureOptions {
	public static final TextureOptions BILINEAR = new TextureOptions();
}
