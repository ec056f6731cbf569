/*
 * Common base for the editor's AndEngine rectangles. It keeps the activity, the buffer manager
 * that subclasses pass to the shapes they create, and a list for the atlases they load, and leaves
 * loadResource to each subclass.
 */
package evtatec.photo.collage.editor.components;

import evtatec.photo.collage.editor.MainGame;

import java.util.ArrayList;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A part of the editor's scene that loads its own textures into mListBitmapTextureAtlas.
 */
public abstract class RectangleBase extends Rectangle {
	MainGame mMainGame;
	ArrayList<BitmapTextureAtlas> mListBitmapTextureAtlas = new ArrayList<BitmapTextureAtlas>();
	VertexBufferObjectManager mVertexBufferObjectManager;

	public RectangleBase(MainGame mMainGame, Scene mScene, float pX, float pY, float pWidth, float pHeight,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
		this.mMainGame = mMainGame;
		this.mVertexBufferObjectManager = pVertexBufferObjectManager;
	}

	/**
	 * Subclasses choose when it runs; RectangleEditor calls it from onAttached.
	 */
	public abstract void loadResource();
}
