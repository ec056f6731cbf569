package evtatec.photo.collage.editor.base;

import evtatec.photo.collage.editor.myinterface.IButtonSprite;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A sprite button. Its touches go to its IButtonSprite; like the top bar's tabs, an up counts as a
 * click only if the finger stayed at least 1 unit inside since the down.
 */
public class BaseButton extends Sprite {
	IButtonSprite mIButtonSprite;
	boolean isClick;

	public BaseButton(float pX, float pY, float pWidth, float pHeight, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionDown()) {
			isClick = true;
			mIButtonSprite.onDown(this);
		} else if (pSceneTouchEvent.isActionMove()) {
			if (pTouchAreaLocalX < 1 || pTouchAreaLocalX > getWidth() - 1 || pTouchAreaLocalY < 1
					|| pTouchAreaLocalY > getHeight() - 1) {
				if (isClick) {
					isClick = false;
					mIButtonSprite.onMoveOut(this);
				}
			} else {
				mIButtonSprite.onMove(this);
			}
		} else if (pSceneTouchEvent.isActionUp()) {
			mIButtonSprite.onUp(this);
			if (isClick) {
				mIButtonSprite.onClick(this);
			}
		}
		return true;
	}

	public void setmIButtonSprite(IButtonSprite mIButtonSprite) {
		this.mIButtonSprite = mIButtonSprite;
	}
}
