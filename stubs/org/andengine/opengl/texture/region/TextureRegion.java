package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

/** Stand-in for AndEngine (not served): called members only, no GL. */
public class TextureRegion implements ITextureRegion {
	private final float mWidth, mHeight;

	/**
	 * Only the size is kept; AndEngine also keeps the texture and position for UVs.
	 */
	public TextureRegion(BitmapTextureAtlas pTexture, float pTextureX, float pTextureY, float pTextureWidth,
			float pTextureHeight) {
		mWidth = pTextureWidth;
		mHeight = pTextureHeight;
	}

	@Override
	public float getWidth() {
		return mWidth;
	}

	@Override
	public float getHeight() {
		return mHeight;
	}
}
