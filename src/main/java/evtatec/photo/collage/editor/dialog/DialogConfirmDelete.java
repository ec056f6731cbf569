/*
 * Asks a yes or no question and reports the answer to an IDialogDelete callback. Title and message
 * come from setTitleAndMessage, which works any time after construction because the constructor
 * has already set the layout.
 */
package evtatec.photo.collage.editor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import evtatec.photo.collage.editor.R;
import evtatec.photo.collage.editor.myinterface.IDialogDelete;

public class DialogConfirmDelete extends Dialog implements View.OnClickListener {

	IDialogDelete mIDialogDelete;

	public DialogConfirmDelete(Context mContext, IDialogDelete mIDialogDelete) {
		super(mContext);
		this.mIDialogDelete = mIDialogDelete;
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_confirm_delete);
		Button btnYes = (Button) findViewById(R.id.btnYes);
		btnYes.setOnClickListener(this);
		Button btnNo = (Button) findViewById(R.id.btnNo);
		btnNo.setOnClickListener(this);
	}

	/**
	 * Until this is called, the two text views show whatever the layout defines.
	 */
	public void setTitleAndMessage(String title, String message) {
		TextView txtTitle = (TextView) findViewById(R.id.txtTitle);
		txtTitle.setText(title);
		TextView txtMessage = (TextView) findViewById(R.id.txtMessage);
		txtMessage.setText(message);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnYes:
			// The callback runs before dismiss, so it executes while the dialog is still showing.
			mIDialogDelete.OnYesClick();
			dismiss();
			break;
		case R.id.btnNo:
			mIDialogDelete.OnNoClieck();
			dismiss();
			break;
		default:
			break;
		}
	}

}
