/*
 * A sprite for one item placed in the editor scene. It carries the source bitmap, a type and an
 * id, and the texture atlas behind its region. When attached it plays a one-second entrance
 * animation, and unload releases its atlas. The accessors let callers read or replace each of
 * these values.
 */
package evtatec.photo.collage.editor;

import android.graphics.Bitmap;

import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ItemEditor extends Sprite {
	// ===========================================================
	// Fields
	// ===========================================================

	BitmapTextureAtlas mBitmapTextureAtlasn;
	/**
	 * Kept here so that unload can clear it; after unload the getter returns null.
	 */
	ITextureRegion mITextureRegion;

	public Bitmap mBitmap;
	MainGame mMainGame;
	public String type = "";
	public String id = "";

	// ===========================================================
	// Constructors
	// ===========================================================
	public ItemEditor(MainGame mMainGame, Bitmap mBitmap, String type,
			String id, float pX, float pY,
			BitmapTextureAtlas mBitmapTextureAtlasn,
			ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		// pX, pY and the region go to Sprite. The region is also stored in this class so that
		// unload can drop the reference.
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		this.mMainGame = mMainGame;
		this.mBitmap = mBitmap;
		this.type = type;
		this.id = id;
		this.mBitmapTextureAtlasn = mBitmapTextureAtlasn;
		this.mITextureRegion = pTextureRegion;
	}

	@Override
	public void onAttached() {
		super.onAttached();
		// Fade in while popping the scale up and back
		AlphaModifier mAlphaModifier = new AlphaModifier(1f, 0, 1);
		ScaleModifier mScaleModifier1 = new ScaleModifier(0.5f, 0.7f, 1.3f);
		ScaleModifier mScaleModifier2 = new ScaleModifier(0.5f, 1.3f, 1f);
		SequenceEntityModifier mEntityModifier = new SequenceEntityModifier(
				mScaleModifier1, mScaleModifier2);
		ParallelEntityModifier mParallelEntityModifier = new ParallelEntityModifier(
				mAlphaModifier, mEntityModifier);
		this.registerEntityModifier(mParallelEntityModifier);
	}

	// ===========================================================
	// Methods
	// ===========================================================
	public void unload() {
		// With no atlas set, only the region is cleared. The bitmap is not recycled here.
		if (mBitmapTextureAtlasn != null) {
			mBitmapTextureAtlasn.unload();
		}
		mITextureRegion = null;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public BitmapTextureAtlas getmBitmapTextureAtlasn() {
		return mBitmapTextureAtlasn;
	}

	public void setmBitmapTextureAtlasn(
			BitmapTextureAtlas mBitmapTextureAtlasn) {
		this.mBitmapTextureAtlasn = mBitmapTextureAtlasn;
	}

	public ITextureRegion getmITextureRegion() {
		return mITextureRegion;
	}

	public void setmITextureRegion(ITextureRegion mITextureRegion) {
		this.mITextureRegion = mITextureRegion;
	}

	public Bitmap getmBitmap() {
		return mBitmap;
	}

	public void setmBitmap(Bitmap mBitmap) {
		this.mBitmap = mBitmap;
	}

	public MainGame getmMainGame() {
		return mMainGame;
	}

	public void setmMainGame(MainGame mMainGame) {
		this.mMainGame = mMainGame;
	}

}
