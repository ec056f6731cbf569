/*
 * Callback that receives a Bitmap once the work producing it completes.
 */
package evtatec.photo.collage.editor.myinterface;

import android.graphics.Bitmap;

public interface IBitmap {
	public void onCompleted(Bitmap b);
}
