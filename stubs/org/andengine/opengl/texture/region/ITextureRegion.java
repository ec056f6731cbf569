package org.andengine.opengl.texture.region;


/** Stand-in for AndEngine (not served): called members only, no GL. */
public interface ITextureRegion {
	public float getWidth();

	public float getHeight();
}
