/*
 * Hosts the AndEngine editing scene inside an ordinary layout and wires the Android widgets around
 * it. onCreateScene builds the top bar and the editing area, and the buttons, dialogs and adapters
 * call back into this activity, which forwards photos, stickers, backgrounds and colours to the
 * RectangleEditor. Network work runs on plain threads and returns through handlerDoWork or
 * runOnUiThread, because views and dialogs must be touched on the UI thread. Picked or camera
 * photos arrive in onActivityResult and go into the clip tapped last; capture saves the composed
 * picture and can share it.
 */
package evtatec.photo.collage.editor;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.baselib.myconfig.ConfigScreen;
import com.baselib.myinterface.IHandler;

import evtatec.photo.collage.editor.components.RectangleEditor;
import evtatec.photo.collage.editor.components.RectangleTop;
import evtatec.photo.collage.editor.dialog.DialogChooseBackground;
import evtatec.photo.collage.editor.myinterface.IBitmap;
import evtatec.photo.collage.editor.myinterface.IChangeBackground;
import evtatec.photo.collage.editor.myinterface.ISaveCrop;

import gioi.developer.mylib.GetData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.SimpleLayoutGameActivity;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The editor: the top bar over the editing area, the Background and Sticker buttons, and the panel that
 * lists the stickers or backgrounds of a category.
 */
public class MainGame extends SimpleLayoutGameActivity implements IChangeBackground {
	/**
	 * Thumbnail side in pixels: 100 until onCreate sets it to a third of the screen width, e.g.
	 * 360 on a 1080 px screen; AdapterImage sizes its cells by it.
	 */
	public static int PW = 100;
	/**
	 * The scene's fixed coordinate space; RatioResolutionPolicy scales it onto the surface while
	 * keeping the 9:16 ratio.
	 */
	static final int CAMERA_WIDTH = 720, CAMERA_HEIGHT = 1280;

	RectangleTop mRectangleTop;
	RectangleEditor mRectangleEditor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before PW is derived and before any grid reads ConfigScreen.SCREENWIDTH.
		ConfigScreen.ini(this);
		PW = ConfigScreen.SCREENWIDTH / 3;
		// The dialog gets the editor's current colour packed as an ARGB int.
		findViewById(R.id.btnBackground).setOnClickListener(v -> new DialogChooseBackground(this, this,
				mRectangleEditor.getColor().getARGBPackedInt()).show());
		findViewById(R.id.btnSticker).setOnClickListener(v -> showCategories(Constant.LINK_STICKER,
				Constant.TYPE_STICKER));
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		return new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED,
				new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT));
	}

	@Override
	protected int getLayoutID() {
		return R.layout.activity_main_game;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.renderSurfaceView;
	}

	/** The top bar and the editor load their own textures. */
	@Override
	protected void onCreateResources() {
	}

	@Override
	protected Scene onCreateScene() {
		Scene mScene = new Scene();
		// The top bar covers the first 100 units; the editing area starts at 140, leaving a
		// 40-unit gap, and is a 720 by 720 square ending at 860.
		mRectangleTop = new RectangleTop(this, mScene, null, 0, 0, CAMERA_WIDTH, 100, getVertexBufferObjectManager());
		mRectangleEditor = new RectangleEditor(this, mScene, 0, 140, CAMERA_WIDTH, CAMERA_WIDTH,
				getVertexBufferObjectManager());
		mRectangleTop.setmRectangleEditor(mRectangleEditor);
		// Children draw in attach order, so attaching the editor first puts the top bar above it.
		mScene.attachChild(mRectangleEditor);
		mScene.attachChild(mRectangleTop);
		return mScene;
	}

	public ITextureRegion loadTextureRegion(String folder, String file, int width, int height,
			ArrayList<BitmapTextureAtlas> mListBitmapTextureAtlas) {
		// The asset base path is a global setting of the factory, so each call sets it again
		// before loading from its folder.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath(folder);
		BitmapTextureAtlas mBitmapTextureAtlas = new BitmapTextureAtlas(getTextureManager(), width, height,
				TextureOptions.BILINEAR);
		ITextureRegion mITextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlas,
				this, file, 0, 0);
		mBitmapTextureAtlas.load();
		// The caller's list keeps every atlas loaded through this method.
		mListBitmapTextureAtlas.add(mBitmapTextureAtlas);
		return mITextureRegion;
	}

	public void handlerDoWork(IHandler mIHandler) {
		// Lets worker threads and engine callbacks run view work on the UI thread.
		runOnUiThread(mIHandler::doWork);
	}

	public void setVisiableLayoutLoadingBackgroundSticker(final int visiable) {
		// Posted to the UI thread so worker threads may call it; setVisiablePanel is not posted,
		// so it must be called on the UI thread.
		runOnUiThread(() -> findViewById(R.id.layoutLoadingBackgroundSticker).setVisibility(visiable));
	}

	public void setVisiablePanel(int visiable) {
		findViewById(R.id.layoutBackgroundSticker).setVisibility(visiable);
	}

	/** The panel with a button for each category of the link; the first is shown. */
	void showCategories(final String link, final String type) {
		final LinearLayout layoutCategory = (LinearLayout) findViewById(R.id.layoutCategory);
		layoutCategory.removeAllViews();
		setVisiablePanel(View.VISIBLE);
		setVisiableLayoutLoadingBackgroundSticker(View.VISIBLE);
		// GetData does blocking network I/O, so the category list is fetched off the UI thread.
		new Thread(() -> {
			final JSONObject mData = GetData.getData(link);
			// The loading overlay is hidden whether or not the fetch succeeded.
			setVisiableLayoutLoadingBackgroundSticker(View.GONE);
			handlerDoWork(() -> {
				// A failed fetch gives null, which is handled as an empty list, so the panel just
				// shows no categories.
				JSONArray categories = mData == null ? new JSONArray() : mData.optJSONArray("data");
				for (int i = 0; i < categories.length(); i++) {
					final JSONObject category = categories.optJSONObject(i);
					Button btnCategory = new Button(this);
					btnCategory.setText(category.optString("folder"));
					// Each tap replaces the fragment with the images of that category; category is
					// a final local, so each listener keeps its own.
					btnCategory.setOnClickListener(v -> getFragmentManager().beginTransaction()
							.replace(R.id.layoutFragment, new FragmentImage(this, category, type)).commit());
					layoutCategory.addView(btnCategory);
					if (i == 0) {
						// Clicking the first button at once shows its images without a tap.
						btnCategory.performClick();
					}
				}
			});
		}).start();
	}

	public void getImageBackground() {
		showCategories(Constant.LINK_BACKGROUND, Constant.TYPE_BACKGROUND);
	}

	public void addSticker(String path, String id) {
		mRectangleEditor.addSticker(BitmapFactory.decodeFile(path), id);
		mRectangleTop.setSticker();
		// After a sticker is added the clips are taken off the scene's touch areas, so tapping
		// them no longer opens the photo dialog until registerClip is called.
		unRegisterClip();
	}

	@Override
	public void onImageClick(String filePath) {
		mRectangleEditor.setBackground(BitmapFactory.decodeFile(filePath), filePath);
	}

	@Override
	public void onColorClick(int color) {
		// Android channels run 0 to 255 and AndEngine colours 0 to 1, so each is divided by 255f;
		// e.g. 0x80FF0000 gives red 1, green 0, blue 0 and alpha about 0.5.
		mRectangleEditor.setColor(android.graphics.Color.red(color) / 255f,
				android.graphics.Color.green(color) / 255f, android.graphics.Color.blue(color) / 255f,
				android.graphics.Color.alpha(color) / 255f);
	}

	public void registerClip() {
		mRectangleEditor.registerClip();
	}

	public void unRegisterClip() {
		mRectangleEditor.unRegisterClip();
	}

	public void pickFile(int requestCode) {
		startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), requestCode);
	}

	public void pickCamera(int requestCode) {
		startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), requestCode);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick, or one with no Intent, leaves the editor unchanged.
		if (resultCode != RESULT_OK || data == null) {
			return;
		}
		try {
			// A gallery pick returns a content URI to decode; the camera intent, given no output
			// file, returns a small bitmap in the "data" extra instead.
			Bitmap mBitmap = data.getData() != null
					? BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData()))
					: (Bitmap) data.getExtras().get("data");
			// decodeStream gives null for data it cannot decode, and such a result is dropped.
			if (mBitmap != null) {
				mRectangleEditor.setPhoto(mBitmap);
			}
		} catch (IOException e) {
			Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
		}
	}

	/** Writes the editing area as a PNG to Config.PATH_FILE_ROOT + name; "SHARE" then sends it. */
	public void capture(String name, String action, IBitmap mIBitmap, ISaveCrop mISaveCrop) {
		Bitmap mBitmap = mRectangleEditor.capture();
		File file = new File(Config.PATH_FILE_ROOT + name);
		// Creates the folder on the first save, along with any subfolders in the name.
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			mBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (IOException e) {
			Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
			return;
		}
		// The listeners get the bitmap only after the file is written; neither is called if
		// writing fails.
		if (mIBitmap != null) {
			mIBitmap.onCompleted(mBitmap);
		}
		if (mISaveCrop != null) {
			mISaveCrop.onSave(mBitmap, file.getPath());
		}
		if ("SHARE".equals(action)) {
			// The picture goes out as a file link, which the default VM policy of Android 7 and later refuses.
			StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
			startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("image/png")
					.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file)), "Share"));
		} else {
			// Any other action just reports where the file went.
			Toast.makeText(this, file.getPath(), Toast.LENGTH_LONG).show();
		}
	}

	public void showDialogIntruction() {
		new AlertDialog.Builder(this).setTitle(R.string.instruction).setMessage(R.string.instruction_editor)
				.setPositiveButton(android.R.string.ok, null).show();
	}

	@Override
	public void onBackPressed() {
		View panel = findViewById(R.id.layoutBackgroundSticker);
		// Back first closes an open panel and only leaves the activity once the panel is hidden.
		if (panel.getVisibility() == View.VISIBLE) {
			setVisiablePanel(View.GONE);
		} else {
			finish();
		}
	}
}
