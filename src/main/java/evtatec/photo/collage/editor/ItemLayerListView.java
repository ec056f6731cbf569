/*
 * A list entry that pairs a type and an id with a square thumbnail. The thumbnail is made at
 * construction by cropping the given bitmap and scaling it to MainGame.PW on each side.
 */
package evtatec.photo.collage.editor;

import android.graphics.Bitmap;

import gioi.developer.util.UtilLib;

public class ItemLayerListView {

	public Bitmap mBitmap=null;
	public String id="",type="";

	public ItemLayerListView(Bitmap mBitmap, String type,String id) {
		super();
		this.mBitmap = mBitmap; 
		this.id = id;
		this.type = type;
		resizeBitmap();
	}

	/**
	 * This constructor leaves mBitmap null, so resizeBitmap must not be called until a bitmap is
	 * set.
	 */
	public ItemLayerListView() {
		super();
	}

	// Crops the bitmap to a centered square, then scales it to PW x PW
	public void resizeBitmap()
	{
		// Example: a 400x300 image gives x = 50 and a 300x300 crop taken from (50, 0). A square
		// image takes the else branch with y = 0.
		if (mBitmap.getWidth() > mBitmap.getHeight()) {
			int x = (mBitmap.getWidth() - mBitmap.getHeight()) / 2;
			mBitmap = Bitmap.createBitmap(mBitmap, x, 0,
					mBitmap.getHeight(), mBitmap.getHeight());

		} else {

			int y = (mBitmap.getHeight() - mBitmap.getWidth()) / 2;
			mBitmap = Bitmap.createBitmap(mBitmap, 0, y,
					mBitmap.getWidth(), mBitmap.getWidth());
			}
		mBitmap = UtilLib.getResizedBitmap(mBitmap, MainGame.PW,  MainGame.PW);
	}
	public Bitmap getmBitmap() {
		return mBitmap;
	}

	public void setmBitmap(Bitmap mBitmap) {
		this.mBitmap = mBitmap;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
