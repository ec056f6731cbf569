/*
 * Robolectric tests of the SelectFrame grid. A tap opens MainGame with the frame's number and clip
 * count, or, when an "action" extra is given, returns them to the caller as a result. A third test
 * checks the static mapping from frame number to clip count.
 */
package evtatec.photo.collage.editor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SelectFrameTest {

	@Before
	public void setUp() throws Exception {
		TestSupport.setUp();
	}

	@Test
	public void tapOnFrameOpensEditorWithItsLayout() throws Exception {
		SelectFrame activity = Robolectric.setupActivity(SelectFrame.class);
		final GridView gridView = activity.findViewById(R.id.gridView);
		// Thumbnails load asynchronously, so the test waits until the first cell has a drawable.
		TestSupport.waitFor(() -> gridView.getChildCount() > 0
				&& ((ImageView) gridView.getChildAt(0)).getDrawable() != null);

		// Position 29 is frame 30, which gives the position 30 and numberClip 19 that MainGameTest
		// starts with.
		gridView.performItemClick(null, 29, 30);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(MainGame.class.getName(), next.getComponent().getClassName());
		assertEquals(30, next.getIntExtra("position", 0));
		assertEquals(19, next.getIntExtra("numberClip", 0));

		activity.findViewById(R.id.btnClose).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void withActionTheFrameGoesBackToTheCaller() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectFrame.class).putExtra("action", "pick");
		SelectFrame activity = Robolectric.buildActivity(SelectFrame.class, intent).setup().get();
		((GridView) activity.findViewById(R.id.gridView)).performItemClick(null, 4, 5);

		// With "action" set to "pick", a tap sets a result and finishes instead of starting
		// MainGame: position 4 returns frame 5 with 1 clip.
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertEquals(5, shadowOf(activity).getResultIntent().getIntExtra("position", 0));
		assertEquals(1, shadowOf(activity).getResultIntent().getIntExtra("numberClip", 0));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void numberClickCoversFramesOneToThreeHundred() {
		// Frames outside 1 to 300 give 0, as 0 and 301 do; 1 and 8 give 1, 9 gives 2 and 300 gives
		// 107.
		assertEquals(0, SelectFrame.getNumberClick(0));
		assertEquals(1, SelectFrame.getNumberClick(1));
		assertEquals(1, SelectFrame.getNumberClick(8));
		assertEquals(2, SelectFrame.getNumberClick(9));
		assertEquals(107, SelectFrame.getNumberClick(300));
		assertEquals(0, SelectFrame.getNumberClick(301));
	}
}
