/*
 * Builds a top bar on an AndEngine scene. When the bar is attached, it loads its textures, places
 * save, share and instruction buttons from the right edge and a back button at the left edge, then
 * adds two labelled tabs for frames and stickers. The four buttons report taps through
 * IButtonSprite.onClick, which dispatches on button identity to MainGame actions. The two tabs
 * share the type field: tapping the inactive tab swaps their colours, plays a pop-in animation and
 * calls MainGame.registerClip or unRegisterClip. Textures must be loaded before layout, and the
 * back button must exist before the tabs are placed.
 */
package evtatec.photo.collage.editor.components;

import evtatec.photo.collage.editor.Config;
import evtatec.photo.collage.editor.MainGame;
import evtatec.photo.collage.editor.base.BaseButton;
import evtatec.photo.collage.editor.myinterface.IButtonSprite;

import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;

public class RectangleTop extends RectangleBase implements IButtonSprite {

	/**
	 * FRAME and STICKER are the two values of type; type starts at FRAME, which matches the
	 * initial colouring where the frame tab is active.
	 */
	final int FRAME = 0;
	final int STICKER = 1;
	int type = FRAME;

	Rectangle mRectangleFrame;
	Rectangle mRectangleSticker;
	RectangleEditor mRectangleEditor;

	public RectangleTop(MainGame mMainGame, Scene mScene, Font mFont,
			float pX, float pY, float pWidth, float pHeight,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(mMainGame, mScene, pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
		// Colour components are written on a 0–255 scale and divided by 255 to give the 0–1 floats
		// that setColor takes; for example, 16/255 is about 0.063.
		float R = 16f / 255.0f, G = 27f / 255.0f, B = 29f / 255.0f;
		setColor(R, G, B);
		// The scene is kept so each child button and tab can be registered as a touch area;
		// without registration none of them would receive onAreaTouched.
		this.mScene = mScene;
		this.mFont = mFont;
	}

	ITextureRegion mbtnSaveTTR, mShareTTR, mIntructionTTR, mBackTTR,
			mFrameTTR, mStickerTTR;
	Scene mScene;
	Font mFont;

	@Override
	public void loadResource() {
		// Each texture is requested through MainGame into the inherited atlas list; onAttached and
		// iniBtnFrameSticker read these regions, so this must run before them.
		mbtnSaveTTR = mMainGame.loadTextureRegion("Top/", "btnSave.png", 100,
				100, mListBitmapTextureAtlas);
		mBackTTR = mMainGame.loadTextureRegion("Top/", "btnBack.png", 100, 100,
				mListBitmapTextureAtlas);
		mShareTTR = mMainGame.loadTextureRegion("Top/", "btnShare.png", 100,
				100, mListBitmapTextureAtlas);
		mIntructionTTR = mMainGame.loadTextureRegion("Top/",
				"btnIntruction.png", 100, 100, mListBitmapTextureAtlas);
		mFrameTTR = mMainGame.loadTextureRegion("Top/", "txtFrame.png", 150,
				150, mListBitmapTextureAtlas);
		mStickerTTR = mMainGame.loadTextureRegion("Top/", "txtSticker.png", 150,
				150, mListBitmapTextureAtlas);
	}

	BaseButton btnSave, btnShare, btnBack, btnIntruction;

	@Override
	public void onAttached() {
		super.onAttached();
		loadResource();
		// Buttons are square, with a side equal to the bar's height. For a 720 by 80 bar, save
		// sits at x 640 and share at 640 − 80 − 10 = 550. Instruction then sits at 460, each
		// button placed its own width plus a 10 pixel gap left of the previous one.
		float pWidth = getHeight(), pHeight = getHeight();
		float pX = 0, pY = 0;
		pX = getWidth() - pWidth;
		btnSave = new BaseButton(pX, pY, pWidth, pHeight, mbtnSaveTTR,
				mVertexBufferObjectManager);
		attachChild(btnSave);
		// Registering this object as the listener routes the button's taps to onClick below.
		btnSave.setmIButtonSprite(this);
		mScene.registerTouchArea(btnSave);

		pX = btnSave.getX() - btnSave.getWidth() - 10;
		btnShare = new BaseButton(pX, pY, pWidth, pHeight, mShareTTR,
				mVertexBufferObjectManager);
		attachChild(btnShare);
		btnShare.setmIButtonSprite(this);
		mScene.registerTouchArea(btnShare);

		pX = btnShare.getX() - btnShare.getWidth() - 10;
		btnIntruction = new BaseButton(pX, pY, pWidth, pHeight,
				mIntructionTTR, mVertexBufferObjectManager);
		attachChild(btnIntruction);
		btnIntruction.setmIButtonSprite(this);
		mScene.registerTouchArea(btnIntruction);

		// The back button anchors the left edge; the tabs are positioned relative to it, so it
		// must be created before iniBtnFrameSticker runs.
		pX = 0;
		pY = 0;
		btnBack = new BaseButton(pX, pY, pWidth, pHeight, mBackTTR,
				mVertexBufferObjectManager);
		attachChild(btnBack);
		btnBack.setmIButtonSprite(this);
		mScene.registerTouchArea(btnBack);

		iniBtnFrameSticker();
	}

	public void iniBtnFrameSticker() {
		// Tabs get a 5 percent margin at the top and bottom and are 1.5 times as wide as the bar
		// is tall. For an 80 pixel bar, pYSart is 4, pW is 120 and pH is 72, and the frame tab
		// starts at 0 + 80 + 10 + 4 = 94.
		float pYSart = getHeight() / 10 / 2;
		float pW = getHeight() * 1.5f;
		float pH = getHeight() - getHeight() / 10;

		mRectangleFrame = new Rectangle(btnBack.getX() + btnBack.getWidth() + 10 + pYSart, pYSart,
				pW, pH, mVertexBufferObjectManager) {

			// isClick records whether the current press has stayed inside the tab; each down event
			// resets it to true.
			boolean isClick = true;

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					isClick = true;
				} else if (pSceneTouchEvent.isActionUp()) {
					// A release switches tabs only when no move cancelled the press and the frame
					// tab is not already selected, so repeated taps do not replay the animation or
					// call registerClip again.
					if (isClick) {
						if (type != FRAME) {
							type = FRAME;
							setColorActive(mRectangleFrame);
							setColorNotActive(mRectangleSticker);
							animation(this);
							mMainGame.registerClip();
						}
					}
				} else if (pSceneTouchEvent.isActionMove()) {
					// leaving the area cancels the click
					if (pTouchAreaLocalX < 1
							|| pTouchAreaLocalX > getWidth() - 1
							|| pTouchAreaLocalY < 1
							|| pTouchAreaLocalY > getHeight() - 1) {
						isClick = false;
						return true;
					}
				} else if (pSceneTouchEvent.isActionOutside()) {

				}
				// Returning true consumes every touch on the tab, including events that no branch
				// acts on.
				return true;
			}
		};

		setColorActive(mRectangleFrame);

		attachChild(mRectangleFrame);
		mScene.registerTouchArea(mRectangleFrame);

		float pWTXT = pW;
		// The label height keeps the texture's aspect ratio at the tab's width, and the label is
		// centred even when it is taller than the tab. For a square region, pHTXT equals pW, 120,
		// so pY is 36 − 60 = −24.
		float pHTXT = mFrameTTR.getHeight() * pW / mFrameTTR.getWidth();

		float pX = mRectangleFrame.getWidth() / 2 - pWTXT / 2;
		float pY = mRectangleFrame.getHeight() / 2 - pHTXT / 2;
		Sprite txtFrame = new Sprite(pX, pY, pWTXT, pHTXT,
				mFrameTTR, mVertexBufferObjectManager);
		txtFrame.setScale(0.8f);
		txtFrame.setColor(Color.YELLOW);
		mRectangleFrame.attachChild(txtFrame);

		// The sticker tab starts exactly at the frame tab's right edge, 94 + 120 = 214 in the
		// example, with the same size and vertical margin.
		mRectangleSticker = new Rectangle(mRectangleFrame.getX() + mRectangleFrame.getWidth(), pYSart,
				pW, pH, mVertexBufferObjectManager) {

			boolean isClick = true;

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					isClick = true;
				} else if (pSceneTouchEvent.isActionUp()) {
					if (isClick) {
						// Same rule as the frame tab, except that selecting stickers calls
						// unRegisterClip instead of registerClip.
						if (type != STICKER) {
							type = STICKER;
							setColorActive(mRectangleSticker);
							setColorNotActive(mRectangleFrame);
							animation(this);
							mMainGame.unRegisterClip();
						}
					}
				} else if (pSceneTouchEvent.isActionMove()) {
					// leaving the area cancels the click
					if (pTouchAreaLocalX < 1
							|| pTouchAreaLocalX > getWidth() - 1
							|| pTouchAreaLocalY < 1
							|| pTouchAreaLocalY > getHeight() - 1) {
						isClick = false;
						return true;
					}
				} else if (pSceneTouchEvent.isActionOutside()) {

				}
				return true;
			}
		};

		setColorNotActive(mRectangleSticker);

		attachChild(mRectangleSticker);
		mScene.registerTouchArea(mRectangleSticker);

		// Reuses the frame label's position and size, both derived from the frame texture's
		// proportions.
		Sprite txtSticker = new Sprite(pX, pY, pWTXT, pHTXT,mStickerTTR,
				mVertexBufferObjectManager);
		txtSticker.setScale(0.8f);
		txtSticker.setColor(Color.YELLOW);
		mRectangleSticker.attachChild(txtSticker);
	}

	/**
	 * Selects the sticker tab from code with the same recolouring and animation as a tap. It does
	 * not call mMainGame.unRegisterClip and does not check the current type first.
	 */
	public void setSticker() {
		type = STICKER;
		setColorActive(mRectangleSticker);
		setColorNotActive(mRectangleFrame);
		animation(mRectangleSticker);
	}

	public void animation(Rectangle mRectangle) {
		// Fades the tab in from fully transparent over one second. In parallel, it scales from 0.8
		// to 1.2 in the first half second and back to 1.0 in the second, so both parts finish
		// together.
		AlphaModifier mAlphaModifier = new AlphaModifier(1.0f, 0.0f, 1.0f);
		ScaleModifier mScaleModifier1 = new ScaleModifier(0.5f, 0.8f, 1.2f);
		ScaleModifier mScaleModifier2 = new ScaleModifier(0.5f, 1.2f, 1.0f);

		SequenceEntityModifier mEntityModifier = new SequenceEntityModifier(
				mScaleModifier1, mScaleModifier2);
		ParallelEntityModifier mParallelEntityModifier = new ParallelEntityModifier(
				mAlphaModifier, mEntityModifier);
		mRectangle.registerEntityModifier(mParallelEntityModifier);
	}

	public void setColorActive(Rectangle mRectangle) {
		float R = 10.0f / 255.0f, G = 113.0f / 255.0f, B = 161.0f / 255.0f;
		mRectangle.setColor(R, G, B);
	}

	public void setColorNotActive(Rectangle mRectangle) {
		float R = 49.0f / 255.0f, G = 48.0f / 255.0f, B = 48.0f / 255.0f;
		mRectangle.setColor(R, G, B);
	}

	@Override
	public Sprite onDown(Sprite mSprite) {
		return null;
	}

	@Override
	public Sprite onUp(Sprite mSprite) {
		return null;
	}

	@Override
	public Sprite onMove(Sprite mSprite) {
		return null;
	}

	@Override
	public Sprite onClick(Sprite mSprite) {
		// Buttons are matched by reference against the four fields; a sprite that is none of them
		// is ignored, and null is returned in every case.
		if (mSprite == btnSave) {
			// Save and share both capture to a name built from Config.NAME_PHOTO_SAVE, the current
			// time in milliseconds and .png, so captures made in different milliseconds get
			// different names. The two differ only in the tag passed as the second argument.
			mMainGame.capture(Config.NAME_PHOTO_SAVE
					+ System.currentTimeMillis() + ".png", "SAVE", null, null);
		} else if (mSprite == btnBack) {
			mMainGame.onBackPressed();
		} else if (mSprite == btnIntruction) {
			mMainGame.showDialogIntruction();
		} else if (mSprite == btnShare) {
			mMainGame.capture(Config.NAME_PHOTO_SAVE
					+ System.currentTimeMillis() + ".png", "SHARE", null, null);
		}
		return null;
	}

	@Override
	public Sprite onMoveOut(Sprite mSprite) {
		return null;
	}

	public RectangleEditor getmRectangleEditor() {
		return mRectangleEditor;
	}

	public void setmRectangleEditor(RectangleEditor mRectangleEditor) {
		this.mRectangleEditor = mRectangleEditor;
	}

}
