/*
 * The test starts the chosen activity and lets its main looper run for about three seconds. It
 * then prints the visible view tree and any dialog that is still showing, and draws the window's
 * decor view into a PNG.
 */
package evtatec.photo.collage.editor;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app under Robolectric with the image-server stand-in up: SelectFrame, or the activity that
 * -Dscreen names (MyPhoto, MainGame); prints what is on screen and writes target/screen-NAME.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		TestSupport.startServer();
		// The name must be a simple class name in this package that extends Activity; otherwise
		// Class.forName or asSubclass throws.
		String name = System.getProperty("screen", "SelectFrame");
		Activity activity = Robolectric.setupActivity(
				Class.forName(getClass().getPackage().getName() + "." + name).asSubclass(Activity.class));
		// waitFor idles the looper every 50 ms, so a time-based condition lets loading work run
		// for three seconds, well under waitFor's 10 s cap.
		long end = System.currentTimeMillis() + 3000;
		TestSupport.waitFor(() -> System.currentTimeMillis() > end);
		View screen = activity.getWindow().getDecorView();
		print(screen, "");
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The latest dialog may have been closed already, so it is printed only while it is
		// showing.
		if (dialog != null && dialog.isShowing()) {
			System.out.println("Dialog:");
			print(dialog.getWindow().getDecorView(), "  ");
		}
		// The bitmap takes the decor view's size; a width or height of 0 would make createBitmap
		// throw.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The path is relative to the working directory, and FileOutputStream fails if the target
		// folder is missing.
		String path = "target/screen-" + name + ".png";
		try (FileOutputStream out = new FileOutputStream(path)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: " + path);
	}

	static void print(View view, String indent) {
		// Views that are not VISIBLE are skipped together with their whole subtree.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Views without an id print none; the text of every TextView subclass, buttons included,
		// is printed in quotes.
		String id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		System.out.println(indent + view.getClass().getSimpleName() + id + text);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
