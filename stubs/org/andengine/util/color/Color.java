package org.andengine.util.color;


/** Stand-in for AndEngine (not served): called members only, no GL. */
public class Color {
	public static final Color WHITE = new Color(1, 1, 1);
	public static final Color YELLOW = new Color(1, 1, 0);

	private float mRed, mGreen, mBlue, mAlpha = 1;

	public Color(float pRed, float pGreen, float pBlue) {
		set(pRed, pGreen, pBlue, 1);
	}

	public void set(float pRed, float pGreen, float pBlue, float pAlpha) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
		mAlpha = pAlpha;
	}

	public void set(Color pColor) {
		set(pColor.mRed, pColor.mGreen, pColor.mBlue, pColor.mAlpha);
	}

	public float getAlpha() {
		return mAlpha;
	}

	public int getARGBPackedInt() {
		return android.graphics.Color.argb(Math.round(mAlpha * 255), Math.round(mRed * 255),
				Math.round(mGreen * 255), Math.round(mBlue * 255));
	}
}
