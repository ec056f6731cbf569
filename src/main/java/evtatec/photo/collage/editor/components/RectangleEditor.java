/*
 * Builds and draws the collage in the editing square. Four layer entities, fixed at construction,
 * set the draw order. loadResource fetches the clip layout and the frame on a worker thread and
 * places them on the UI thread. Every picture becomes an ItemEditor with its own texture atlas
 * through newItem, and single-item layers are swapped by replace. capture redraws the same entity
 * tree onto an Android Canvas from the items' source bitmaps, so the saved picture is not read
 * back from GL.
 */
package evtatec.photo.collage.editor.components;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import evtatec.photo.collage.editor.Constant;
import evtatec.photo.collage.editor.ItemEditor;
import evtatec.photo.collage.editor.MainGame;
import evtatec.photo.collage.editor.dialog.DialogChoosePhoto;

import gioi.developer.mylib.GetData;
import gioi.developer.util.UtilLibImageLoader;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The editing area in the background colour. Its layers, from the back: the background picture, the
 * clips of layout "numberClip" with their photos, the frame of "position", the stickers.
 */
public class RectangleEditor extends RectangleBase {
	/**
	 * The attach order in the constructor sets the stacking: background lowest, stickers on top.
	 */
	final Entity mLayerBackground = new Entity(), mLayerClip = new Entity(), mLayerFrame = new Entity(),
			mLayerSticker = new Entity();
	final ArrayList<Rectangle> mListClip = new ArrayList<Rectangle>();
	/**
	 * Set by the clip touched last; setPhoto fills that clip.
	 */
	Rectangle mClipSelected;
	Scene mScene;

	public RectangleEditor(MainGame mMainGame, Scene mScene, float pX, float pY, float pWidth, float pHeight,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(mMainGame, mScene, pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
		this.mScene = mScene;
		// White until a colour is picked; capture fills with this colour first.
		setColor(Color.WHITE);
		attachChild(mLayerBackground);
		attachChild(mLayerClip);
		attachChild(mLayerFrame);
		attachChild(mLayerSticker);
	}

	@Override
	public void onAttached() {
		super.onAttached();
		loadResource();
	}

	/** Fetches the clip layout (fractions of this area) and the frame off the UI thread, then places them. */
	@Override
	public void loadResource() {
		// Both extras default to 1 when the intent does not carry them.
		final int position = mMainGame.getIntent().getIntExtra("position", 1);
		final int numberClip = mMainGame.getIntent().getIntExtra("numberClip", 1);
		new Thread(() -> {
			final JSONObject clips = GetData.getData(Constant.LINK_FRAME + "clip/" + numberClip + ".json");
			final Bitmap frame = UtilLibImageLoader.getImageLoader(mMainGame)
					.loadImageSync(Constant.LINK_FRAME + position + ".png");
			// Scene changes run on the UI thread after both loads finish; a failed load just
			// leaves its part out.
			mMainGame.handlerDoWork(() -> {
				if (clips != null) {
					addClips(clips.optJSONArray("data"));
				}
				if (frame != null) {
					// The frame is stretched over the whole area, e.g. 720 by 720 in MainGame's
					// scene.
					replace(mLayerFrame, newItem(frame, Constant.TYPE_FRAME, "" + position, 0, 0, getWidth(), getHeight()));
				}
			});
		}).start();
	}

	void addClips(JSONArray data) {
		for (int i = 0; i < data.length(); i++) {
			JSONObject clip = data.optJSONObject(i);
			// Clip values are fractions of the area: x 0.5 and w 0.5 in a 720-wide area give a
			// clip from 360 to 720.
			Rectangle mRectangle = new Rectangle((float) clip.optDouble("x") * getWidth(),
					(float) clip.optDouble("y") * getHeight(), (float) clip.optDouble("w") * getWidth(),
					(float) clip.optDouble("h") * getHeight(), mVertexBufferObjectManager) {
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
						float pTouchAreaLocalY) {
					// Only the release selects the clip and opens the dialog; downs and moves do
					// nothing.
					if (pSceneTouchEvent.isActionUp()) {
						mClipSelected = this;
						// The dialog is an Android view, so it is shown on the UI thread rather
						// than the engine thread that delivers touches.
						mMainGame.handlerDoWork(() -> new DialogChoosePhoto(mMainGame).show());
					}
					return true;
				}
			};
			mRectangle.setColor(0.85f, 0.85f, 0.85f);
			mLayerClip.attachChild(mRectangle);
			mListClip.add(mRectangle);
		}
		// The new clips take touches at once.
		registerClip();
	}

	public void registerClip() {
		for (Rectangle mRectangle : mListClip) {
			mScene.registerTouchArea(mRectangle);
		}
	}

	public void unRegisterClip() {
		for (Rectangle mRectangle : mListClip) {
			mScene.unregisterTouchArea(mRectangle);
		}
	}

	/** Puts the photo into the clip tapped last, covering it, in place of the clip's earlier photo. */
	public void setPhoto(Bitmap mBitmap) {
		// The larger scale makes the photo cover the clip: a 400 by 200 photo in a 300 by 300 clip
		// scales by max(0.75, 1.5) = 1.5 to 600 by 300 and is placed at x -150, y 0.
		float scale = Math.max(mClipSelected.getWidth() / mBitmap.getWidth(),
				mClipSelected.getHeight() / mBitmap.getHeight());
		float w = mBitmap.getWidth() * scale, h = mBitmap.getHeight() * scale;
		// The photo becomes the clip's only child, placed in the clip's coordinates; capture cuts
		// it to the clip's bounds.
		replace(mClipSelected, newItem(mBitmap, Constant.TYPE_CLIPING, "", (mClipSelected.getWidth() - w) / 2,
				(mClipSelected.getHeight() - h) / 2, w, h));
	}

	public void setBackground(Bitmap mBitmap, String id) {
		replace(mLayerBackground, newItem(mBitmap, Constant.TYPE_BACKGROUND, id, 0, 0, getWidth(), getHeight()));
	}

	public void addSticker(Bitmap mBitmap, String id) {
		// Stickers stack without replacing each other, each centred at its bitmap's pixel size: a
		// 200 by 100 sticker in a 720 square lands at 260, 310.
		mLayerSticker.attachChild(newItem(mBitmap, Constant.TYPE_STICKER, id, (getWidth() - mBitmap.getWidth()) / 2,
				(getHeight() - mBitmap.getHeight()) / 2, mBitmap.getWidth(), mBitmap.getHeight()));
	}

	/** Unloads and removes the item that the layer holds, if any, and attaches the new one. */
	void replace(Entity mLayer, ItemEditor mItemEditor) {
		// Without this, each new photo, background or frame would pile up over the old one.
		if (mLayer.getChildCount() > 0) {
			ItemEditor old = (ItemEditor) mLayer.getChildByIndex(0);
			old.unload();
			mLayer.detachChild(old);
		}
		mLayer.attachChild(mItemEditor);
	}

	ItemEditor newItem(final Bitmap mBitmap, String type, String id, float pX, float pY, float pWidth,
			float pHeight) {
		// The atlas is exactly the bitmap's size, so the region at 0,0 covers the whole texture.
		BitmapTextureAtlas mBitmapTextureAtlas = new BitmapTextureAtlas(mMainGame.getTextureManager(),
				mBitmap.getWidth(), mBitmap.getHeight(), TextureOptions.BILINEAR);
		ItemEditor mItemEditor = new ItemEditor(mMainGame, mBitmap, type, id, pX, pY, mBitmapTextureAtlas,
				BitmapTextureAtlasTextureRegionFactory.createFromSource(mBitmapTextureAtlas,
						new IBitmapTextureAtlasSource() {
							@Override
							public int getTextureWidth() {
								return mBitmap.getWidth();
							}

							@Override
							public int getTextureHeight() {
								return mBitmap.getHeight();
							}
						}, 0, 0),
				mVertexBufferObjectManager);
		mBitmapTextureAtlas.load();
		// The texture keeps the bitmap's pixel size while setSize scales the sprite to the
		// requested size.
		mItemEditor.setSize(pWidth, pHeight);
		return mItemEditor;
	}

	/** The background colour, then each item's source bitmap at its place. */
	public Bitmap capture() {
		// Scene units become pixels one to one, so a 720 by 720 area gives a 720 by 720 bitmap.
		Bitmap mBitmap = Bitmap.createBitmap((int) getWidth(), (int) getHeight(), Bitmap.Config.ARGB_8888);
		Canvas mCanvas = new Canvas(mBitmap);
		mCanvas.drawColor(getColor().getARGBPackedInt());
		draw(mCanvas, this);
		return mBitmap;
	}

	/** Draws the items under the entity, each cut to the shapes that hold it. */
	void draw(Canvas mCanvas, Entity mEntity) {
		// The recursion visits children in attach order, so later layers paint over earlier ones,
		// as on screen.
		for (int i = 0; i < mEntity.getChildCount(); i++) {
			Entity child = mEntity.getChildByIndex(i);
			// save and restore around each child keep its translate and clip away from its
			// siblings, while its own children inherit them.
			mCanvas.save();
			mCanvas.translate(child.getX(), child.getY());
			if (child instanceof RectangularShape) {
				RectangularShape shape = (RectangularShape) child;
				// Each shape clips to its own bounds, and a photo inside a clip inherits the
				// clip's cut, so its overhang is not drawn.
				mCanvas.clipRect(0, 0, shape.getWidth(), shape.getHeight());
				if (shape instanceof ItemEditor) {
					// The source bitmap is stretched to the item's size, to match the scaled
					// sprite.
					mCanvas.drawBitmap(((ItemEditor) shape).mBitmap, null,
							new RectF(0, 0, shape.getWidth(), shape.getHeight()), null);
				}
			}
			draw(mCanvas, child);
			mCanvas.restore();
		}
	}
}
