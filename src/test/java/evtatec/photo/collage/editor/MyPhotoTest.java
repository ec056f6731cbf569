/*
 * Robolectric tests of the MyPhoto gallery screen over three empty PNG files, each given a
 * different modification time. deleteTwo selects the first two grid cells, taps the trash and
 * answers the confirmation. The other tests check the rebuilt grid, a recreated screen, the
 * first-start how-to dialog and the About menu.
 */
package evtatec.photo.collage.editor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;

import evtatec.photo.collage.editor.dialog.DialogAbout;
import evtatec.photo.collage.editor.dialog.DialogIntructionDeletePhoto;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyPhotoTest {
	/**
	 * Kept so the tests can check afterwards which files still exist.
	 */
	File[] photos = new File[3];
	MyPhoto activity;

	@Before
	public void setUp() throws Exception {
		TestSupport.setUp();
		new File(Config.PATH_FILE_ROOT).mkdirs();
		for (int i = 0; i < 3; i++) {
			photos[i] = new File(Config.PATH_FILE_ROOT, "Photo" + i + ".png");
			photos[i].createNewFile();
			// The times are 1,000,000, 2,000,000 and 3,000,000 ms, so Photo2 is newest; the Yes
			// test shows that the first two cells are Photo2 and Photo1.
			photos[i].setLastModified(1000000 * (i + 1));
		}
		activity = Robolectric.setupActivity(MyPhoto.class);
	}

	/** Selects the newest two photos, taps the trash and answers the confirmation. */
	void deleteTwo(int answer) {
		GridView gridView = activity.findViewById(R.id.gridView);
		// The trash button stays hidden until a photo is selected.
		assertEquals(View.GONE, activity.findViewById(R.id.image_trash).getVisibility());
		gridView.getChildAt(0).performClick();
		gridView.getChildAt(1).performClick();
		activity.findViewById(R.id.image_trash).performClick();
		// answer is the id of the dialog's Yes or No button.
		ShadowDialog.getLatestDialog().findViewById(answer).performClick();
	}

	@Test
	public void yesDeletesTheSelectedPhotosAndRebuildsTheGrid() throws Exception {
		deleteTwo(R.id.btnYes);
		// Deleting completes asynchronously, so the test waits until the adapter has one photo
		// left.
		TestSupport.waitFor(() -> ((GridView) activity.findViewById(R.id.gridView)).getAdapter().getCount() == 1);
		assertTrue(!photos[2].exists() && !photos[1].exists() && photos[0].exists());
		assertEquals(1, ((FrameLayout) activity.findViewById(R.id.container)).getChildCount());
		assertEquals(View.GONE, activity.findViewById(R.id.image_trash).getVisibility());
	}

	@Test
	public void deleteWorksOnARecreatedScreen() throws Exception {
		// After recreate, the test must drive the new activity's views, not those of the instance
		// from setUp.
		activity = Robolectric.buildActivity(MyPhoto.class).setup().recreate().get();
		deleteTwo(R.id.btnYes);
		TestSupport.waitFor(() -> !photos[2].exists());
	}

	@Test
	public void noKeepsThePhotos() {
		deleteTwo(R.id.btnNo);
		assertTrue(photos[2].exists() && photos[1].exists() && photos[0].exists());
	}

	@Test
	public void deleteHowToShowsOnTheFirstStartOnly() {
		// setUp's start showed the how-to; a second start adds no dialog, so the latest one is
		// still the same object.
		Dialog howTo = ShadowDialog.getLatestDialog();
		assertTrue(howTo instanceof DialogIntructionDeletePhoto && howTo.isShowing());
		Robolectric.setupActivity(MyPhoto.class);
		assertSame(howTo, ShadowDialog.getLatestDialog());
	}

	@Test
	public void aboutFromMenuSendsFeedbackAndOpensUpdate() {
		assertTrue(shadowOf(activity).clickMenuItem(R.id.about));
		Dialog about = ShadowDialog.getLatestDialog();
		assertTrue(about instanceof DialogAbout);

		about.findViewById(R.id.btnFeedback).performClick();
		// Feedback starts a chooser whose wrapped intent is a mailto SENDTO with the package name
		// in its subject.
		Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto", mail.getData().getScheme());
		assertEquals("Feedback evtatec.photo.collage.editor", mail.getStringExtra(Intent.EXTRA_SUBJECT));

		about.findViewById(R.id.btnUpdate).performClick();
		Intent update = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, update.getAction());
		assertTrue(update.getDataString().endsWith("id=evtatec.photo.collage.editor"));
	}
}
