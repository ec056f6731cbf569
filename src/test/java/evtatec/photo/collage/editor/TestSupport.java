/*
 * Shared helpers for the Robolectric tests. The local image server starts at most once per JVM,
 * and each setUp call gives the app new temporary folders. waitFor pumps the main looper until a
 * condition holds, and tap turns scene coordinates into touches on the render surface.
 */
package evtatec.photo.collage.editor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import imageserver.ImageServer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

public class TestSupport {

	public static void startServer() throws IOException {
		// Once the property is set, later calls reuse the first server's link; a value set in
		// advance means no server is started.
		if (System.getProperty("LINK_API_IMAGE") == null) {
			System.setProperty("LINK_API_IMAGE", ImageServer.start(new File("stubs/server")));
		}
	}

	/** The app's folders in a new temporary folder. */
	public static void setUp() throws IOException {
		startServer();
		// Each call makes a new folder and overwrites the static Config paths; the photo and tmp
		// folders are not created here.
		File folder = Files.createTempDirectory("collage").toFile();
		Config.PATH_FILE_ROOT = folder + "/photos/";
		Config.PATH_FILE_TMP = folder + "/tmp/";
	}

	/** Runs the UI thread's queue until the condition holds, for 10 s at most. */
	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Up to 200 rounds of idling plus a 50 ms sleep, so at least 10 s; the final assert fails
		// the test if the condition never held.
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		assertTrue(condition.getAsBoolean());
	}

	/** A tap at a point of the editor's 720 x 1280 scene. */
	public static void tap(Activity activity, float sceneX, float sceneY) {
		View view = activity.findViewById(R.id.renderSurfaceView);
		// For example, on a 360 x 640 view, scene point (180, 320) becomes (90, 160).
		float x = sceneX * view.getWidth() / 720, y = sceneY * view.getHeight() / 1280;
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
		// Idling runs the work that the touch posted before the caller checks the result.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
