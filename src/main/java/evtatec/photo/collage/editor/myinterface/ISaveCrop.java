/*
 * Callback receiving a saved Bitmap together with its path string.
 */
package evtatec.photo.collage.editor.myinterface;

import android.graphics.Bitmap;

public interface ISaveCrop {
	public void onSave(Bitmap b,String path);
}
