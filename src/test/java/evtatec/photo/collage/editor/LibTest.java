/*
 * Robolectric tests of the shared helpers: GetData after TestSupport.setUp, the size of a layer
 * thumbnail, and the image loader's destroy and re-initialise cycle.
 */
package evtatec.photo.collage.editor;

import static org.junit.Assert.*;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.ImageLoader;

import gioi.developer.mylib.GetData;
import gioi.developer.util.UtilLibImageLoader;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibTest {

	@Test
	public void getDataParsesTheServersJsonAndGivesNullForAMissingLink() throws Exception {
		TestSupport.setUp();
		JSONObject categories = GetData.getData(Constant.LINK_STICKER);
		assertEquals("Blue", categories.getJSONArray("data").getJSONObject(0).getString("folder"));
		// A link with no reply must give null rather than throw.
		assertNull(GetData.getData(Constant.LINK_API_IMAGE + "missing.php.json"));
	}

	@Test
	public void layerThumbnailAndImageLoader() {
		Bitmap wide = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
		ItemLayerListView item = new ItemLayerListView(wide, Constant.TYPE_STICKER, "a");
		// PW is still 100 here, since no MainGame onCreate has run in this test; the 400 by 300
		// bitmap must come out PW square.
		assertEquals(MainGame.PW, item.mBitmap.getWidth());
		assertEquals(MainGame.PW, item.mBitmap.getHeight());

		ImageLoader loader = UtilLibImageLoader.getImageLoader(RuntimeEnvironment.getApplication());
		assertTrue(loader.isInited());
		UtilLibImageLoader.destroy();
		assertFalse(loader.isInited());
		// After destroy, getImageLoader returns the same instance and initialises it again.
		assertSame(loader, UtilLibImageLoader.getImageLoader(RuntimeEnvironment.getApplication()));
		assertTrue(loader.isInited());
	}
}
