package org.andengine.engine.camera;


/** Stand-in for AndEngine (not served): called members only, no GL. */
public class Camera {
	private final float mWidth, mHeight;

	public Camera(float pX, float pY, float pWidth, float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}
}
