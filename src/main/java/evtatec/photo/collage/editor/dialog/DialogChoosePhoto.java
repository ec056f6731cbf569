/*
 * Lets the user pick a photo source. File and camera hand off to MainGame.pickFile or pickCamera
 * with fixed arguments, and every button, including cancel, then dismisses the dialog.
 */
package evtatec.photo.collage.editor.dialog;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import evtatec.photo.collage.editor.MainGame;
import evtatec.photo.collage.editor.R;

public class DialogChoosePhoto extends Dialog implements View.OnClickListener {

	MainGame mMainGame;

	public DialogChoosePhoto(MainGame mMainGame) {
		super(mMainGame);
		this.mMainGame = mMainGame;
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_chooseimage);

		RelativeLayout btnCamera = (RelativeLayout) findViewById(R.id.btnCamera);
		btnCamera.setOnClickListener(this);

		RelativeLayout btnFile = (RelativeLayout) findViewById(R.id.btnFile);
		btnFile.setOnClickListener(this);

		RelativeLayout btnCancel = (RelativeLayout) findViewById(R.id.btnCancel);
		btnCancel.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnCancel:
			this.dismiss();
			break;
		case R.id.btnFile:
			// The two sources pass different arguments, 0 here and 1 for the camera, unchanged to
			// MainGame.
			mMainGame.pickFile(0);
			this.dismiss();
			break;
		case R.id.btnCamera:
			mMainGame.pickCamera(1);
			this.dismiss();
			break;
		default:
			break;
		}
	}
}
