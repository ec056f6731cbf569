package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Stand-in for AndEngine (not served): called members only, no GL. It inflates the
 * layout, makes the resources and the scene at once, and hands the RenderSurfaceView's touches, scaled to
 * the camera, to the scene. */
public abstract class SimpleLayoutGameActivity extends Activity {
	private final TextureManager mTextureManager = new TextureManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();

	protected abstract int getLayoutID();

	protected abstract int getRenderSurfaceViewID();

	public abstract EngineOptions onCreateEngineOptions();

	protected abstract void onCreateResources();

	protected abstract Scene onCreateScene();

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		final Camera camera = onCreateEngineOptions().getCamera();
		setContentView(getLayoutID());
		onCreateResources();
		final Scene scene = onCreateScene();
		findViewById(getRenderSurfaceViewID()).setOnTouchListener((view, event) -> scene.onSceneTouchEvent(
				TouchEvent.obtain(event.getX() * camera.getWidth() / view.getWidth(),
						event.getY() * camera.getHeight() / view.getHeight(), event.getActionMasked(), 0, event)));
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mVertexBufferObjectManager;
	}
}
