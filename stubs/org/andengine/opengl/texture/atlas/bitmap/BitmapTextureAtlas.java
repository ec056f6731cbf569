/*
 * Only a loaded flag changes here, unlike AndEngine, where load goes through the texture manager
 * to GL.
 */
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

/** Stand-in for AndEngine (not served): called members only, no GL. */
public class BitmapTextureAtlas {
	private boolean mLoadedToHardware;

	public BitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight, TextureOptions pTextureOptions) {
	}

	public void load() {
		mLoadedToHardware = true;
	}

	public void unload() {
		mLoadedToHardware = false;
	}

	public boolean isLoadedToHardware() {
		return mLoadedToHardware;
	}
}
