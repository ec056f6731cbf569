package org.andengine.opengl.texture.atlas.bitmap.source;


/** Stand-in for AndEngine (not served): called members only, no GL. */
public interface IBitmapTextureAtlasSource {
	public int getTextureWidth();

	public int getTextureHeight();
}
