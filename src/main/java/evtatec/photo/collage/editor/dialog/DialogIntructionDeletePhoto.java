/*
 * An alert built entirely in its constructor that shows the delete instructions, with an OK button
 * whose null listener just closes the dialog.
 */
package evtatec.photo.collage.editor.dialog;

import android.app.AlertDialog;
import android.content.Context;

import evtatec.photo.collage.editor.R;

/**
 * How to delete saved photos.
 */
public class DialogIntructionDeletePhoto extends AlertDialog {

	public DialogIntructionDeletePhoto(Context mContext) {
		super(mContext);
		setTitle(R.string.instruction);
		setMessage(mContext.getString(R.string.instruction_delete));
		setButton(BUTTON_POSITIVE, mContext.getString(android.R.string.ok), (OnClickListener) null);
	}
}
