/*
 * Robolectric tests of the MainGame collage editor, opened on frame 30 with 19 as the clip count,
 * the extras that SelectFrame sends for that frame. The tests drive the editor the way a user
 * would: taps on the render surface in scene coordinates, clicks on dialog and grid views, and
 * activity results delivered through the activity shadow. They check the editor's entity layers
 * and the files written to Config.PATH_FILE_ROOT. Setup waits until the frame is placed, and the
 * helpers reach layers and items through the editor's child indexes.
 */
package evtatec.photo.collage.editor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.SeekBar;

import com.base.application.SharePref;

import evtatec.photo.collage.editor.dialog.DialogChoosePhoto;

import gioi.developer.util.UtilLib;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

import org.andengine.entity.Entity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainGameTest {
	/**
	 * Rebuilt by setUp for each test, so no state carries between tests.
	 */
	MainGame activity;

	/** The editor of frame 30 (layout 19: four quarter clips), once its frame and clips are in. */
	@Before
	public void setUp() throws Exception {
		// Points the app's folders at a fresh temporary folder, so a test's saved picture is the
		// only file onlyFile can find.
		TestSupport.setUp();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainGame.class).putExtra("position", 30)
				.putExtra("numberClip", 19);
		activity = Robolectric.buildActivity(MainGame.class, intent).setup().get();
		// The frame is attached asynchronously, so each test starts only once layer 2 holds
		// exactly its one item.
		TestSupport.waitFor(() -> layer(2).getChildCount() == 1);
	}

	/** Layers of the editor: 0 background, 1 clips, 2 frame, 3 stickers. */
	Entity layer(int index) {
		return activity.mRectangleEditor.getChildByIndex(index);
	}

	ItemEditor item(Entity parent) {
		// Each holder entity's first child is taken as the item; for clips,
		// item(layer(1).getChildByIndex(0)) reaches the photo inside the first clip.
		return (ItemEditor) parent.getChildByIndex(0);
	}

	/** Taps the first clip (top left quarter) and tells whether that opened the photo dialog. */
	boolean tapClipOpensDialog() {
		// A dialog counts only if it is a new DialogChoosePhoto that is showing, so an older
		// dialog still on screen does not make a tap that opens nothing pass.
		Dialog before = ShadowDialog.getLatestDialog();
		// In the 720 x 1280 scene each quarter clip is 360 x 640, so (180, 320) is the centre of
		// the top-left one.
		TestSupport.tap(activity, 180, 320);
		Dialog after = ShadowDialog.getLatestDialog();
		return after != before && after instanceof DialogChoosePhoto && after.isShowing();
	}

	/** The grid of the category that the panel shows first, once it is filled. */
	GridView grid() throws Exception {
		// The grid's fragment fills it after the category list arrives, so both the view and its
		// adapter are awaited.
		TestSupport.waitFor(() -> activity.findViewById(R.id.gridView) != null
				&& ((GridView) activity.findViewById(R.id.gridView)).getAdapter() != null);
		return activity.findViewById(R.id.gridView);
	}

	static byte[] png(int color) {
		// A small single-colour PNG, so a pixel of the saved collage can be compared with the
		// colour exactly.
		Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		return out.toByteArray();
	}

	/** Picks a gallery image of the colour into the clip that a tap opened the dialog for. */
	void pickFile(int color) {
		ShadowDialog.getLatestDialog().findViewById(R.id.btnFile).performClick();
		Intent pick = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		assertEquals("image/*", pick.getType());
		// The colour in the URI gives each picked image its own content URI, and the shadow
		// resolver serves the PNG bytes for it.
		Uri uri = Uri.parse("content://media/picked/" + color);
		shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png(color)));
		shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
	}

	@Test
	public void startPlacesFrameAndClipsAndTabsSwitchClips() throws Exception {
		assertEquals(Constant.TYPE_FRAME, item(layer(2)).type);
		assertEquals("30", item(layer(2)).id);
		assertEquals(4, layer(1).getChildCount());
		// (190, 50) is the Frame tab; (330, 50) switches to a tab on which clip taps open no
		// dialog.
		TestSupport.tap(activity, 190, 50);
		assertTrue("a tap on the active Frame tab changes nothing", tapClipOpensDialog());
		TestSupport.tap(activity, 330, 50);
		assertFalse(tapClipOpensDialog());
		TestSupport.tap(activity, 190, 50);
		assertTrue(tapClipOpensDialog());
	}

	@Test
	public void galleryAndCameraPhotosLandInTheTappedClip() throws Exception {
		assertTrue(tapClipOpensDialog());
		pickFile(Color.RED);
		ItemEditor first = item(layer(1).getChildByIndex(0));
		assertEquals(Constant.TYPE_CLIPING, first.type);

		assertTrue(tapClipOpensDialog());
		// The camera result carries its bitmap in the "data" extra, as a thumbnail capture does.
		ShadowDialog.getLatestDialog().findViewById(R.id.btnCamera).performClick();
		Intent camera = shadowOf(activity).getNextStartedActivity();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		Bitmap photo = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
		shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
		Entity clip = layer(1).getChildByIndex(0);
		// One child means the camera photo replaced the gallery photo instead of being added
		// beside it.
		assertEquals(1, clip.getChildCount());
		assertSame(photo, item(clip).mBitmap);
		assertFalse("the replaced photo is unloaded", first.getmBitmapTextureAtlasn().isLoadedToHardware());

		assertTrue(tapClipOpensDialog());
		ShadowDialog.getLatestDialog().findViewById(R.id.btnCamera).performClick();
		// A cancelled capture with no data must leave the previous photo in place.
		shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
		assertSame(photo, item(clip).mBitmap);
	}

	@Test
	public void stickerFromCategoryGridJoinsEditorOnStickerTab() throws Exception {
		activity.findViewById(R.id.btnSticker).performClick();
		GridView gridView = grid();
		// The sticker list is read from the local image server, and its JSON is cached in
		// SharePref under the md5 of its link.
		String link = Constant.LINK_API_IMAGE + "Sticker/Blue/list.php";
		assertTrue(new SharePref(activity).getString(UtilLib.md5(link), "").contains("circle.png"));
		assertEquals(3, gridView.getAdapter().getCount());
		// Clicking the first cell's view stands for tapping the first sticker.
		gridView.getAdapter().getView(0, null, gridView).performClick();
		TestSupport.waitFor(() -> layer(3).getChildCount() == 1);
		assertEquals(Constant.TYPE_STICKER, item(layer(3)).type);
		assertEquals("circle.png", item(layer(3)).id);
		assertFalse(tapClipOpensDialog());
		TestSupport.tap(activity, 190, 50);
		assertTrue("the Sticker tab was active", tapClipOpensDialog());
	}

	@Test
	public void cachedCategoryListIsUsedWithoutFetching() throws Exception {
		String link = Constant.LINK_API_IMAGE + "Sticker/Blue/list.php";
		// Presets the cache under the same key: the grid then shows one entry, not the server's
		// three, which proves no fetch was made.
		new SharePref(activity).set(UtilLib.md5(link), "{\"data\":[\"square.png\"]}");
		activity.findViewById(R.id.btnSticker).performClick();
		assertEquals(1, grid().getAdapter().getCount());
	}

	@Test
	public void failedCategoryFetchHidesLoading() throws Exception {
		activity.getFragmentManager().beginTransaction().replace(R.id.layoutFragment,
				new FragmentImage(activity, new org.json.JSONObject("{folder:None}"), "Sticker")).commitNow();
		// 8 is View.GONE: the loading view must hide even though no list arrived.
		TestSupport.waitFor(() -> activity.findViewById(R.id.layoutLoadingBackgroundSticker).getVisibility() == 8);
	}

	@Test
	public void instructionShowsAndBackLeaves() throws Exception {
		// (450, 50) opens the instructions and (50, 50) is back, which finishes the activity.
		TestSupport.tap(activity, 450, 50);
		assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		TestSupport.tap(activity, 50, 50);
		assertTrue(activity.isFinishing());
	}

	static File onlyFile(String folder) {
		File[] files = new File(folder).listFiles();
		// Exactly one file is expected because each test writes into its own fresh folder.
		assertEquals(1, files.length);
		return files[0];
	}

	/**
	 * NATIVE graphics mode draws and encodes real pixels, so the saved picture can be decoded and
	 * read.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void saveWritesColourAndPhoto() throws Exception {
		activity.findViewById(R.id.btnBackground).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btnColor).performClick();
		// In the colour picker, children 0 to 3 are the alpha, red, green and blue sliders and
		// child 4 is OK; red and blue go to 0, so green and alpha keep their starting values.
		ViewGroup picker = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog()
				.findViewById(android.R.id.content)).getChildAt(0);
		((SeekBar) picker.getChildAt(1)).setProgress(0);
		((SeekBar) picker.getChildAt(3)).setProgress(0);
		picker.getChildAt(4).performClick();
		assertTrue(tapClipOpensDialog());
		pickFile(Color.RED);

		// (670, 50) saves the collage; (90, 90) lies in the top-left clip holding the red photo,
		// and (450, 90) lies in the top-right clip, which is empty and shows the background
		// colour.
		TestSupport.tap(activity, 670, 50);
		Bitmap saved = BitmapFactory.decodeFile(onlyFile(Config.PATH_FILE_ROOT).getPath());
		assertEquals(720, saved.getWidth());
		assertEquals(Color.RED, saved.getPixel(90, 90));
		assertEquals(Color.GREEN, saved.getPixel(450, 90));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void shareSendsBackgroundPicture() throws Exception {
		activity.findViewById(R.id.btnBackground).performClick();
		// Picks the first background image from the grid, which is then attached on layer 0.
		ShadowDialog.getLatestDialog().findViewById(R.id.btnIamge).performClick();
		GridView gridView = grid();
		gridView.getAdapter().getView(0, null, gridView).performClick();
		TestSupport.waitFor(() -> layer(0).getChildCount() == 1);
		assertEquals(Constant.TYPE_BACKGROUND, item(layer(0)).type);

		// (560, 50) shares; the chooser wraps an ACTION_SEND whose stream is the file just saved,
		// so sharing writes the picture first.
		TestSupport.tap(activity, 560, 50);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/png", send.getType());
		Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
		assertEquals(onlyFile(Config.PATH_FILE_ROOT).getPath(), stream.getPath());
		// (90, 90) is in a clip with no photo, so the background picture shows there.
		assertEquals(0xFF263238, BitmapFactory.decodeFile(stream.getPath()).getPixel(90, 90));
	}
}
