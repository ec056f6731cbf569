/*
 * Callbacks for touch stages on a Sprite; each receives the sprite and returns a Sprite.
 */
package evtatec.photo.collage.editor.myinterface;

import org.andengine.entity.sprite.Sprite;

public interface IButtonSprite {
	public Sprite onClick(Sprite s);

	public Sprite onDown(Sprite s);

	public Sprite onMove(Sprite s);
	
	public Sprite onUp(Sprite s);

	public Sprite onMoveOut(Sprite s);
	
}
