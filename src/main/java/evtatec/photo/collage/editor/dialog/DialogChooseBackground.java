/*
 * Offers two background sources. Image hands off to MainGame.getImageBackground, and colour opens
 * a ColorPickerDialog seeded with the given colour that forwards each picked colour to the
 * IChangeBackground callback. Every button, including cancel, dismisses this dialog.
 */
package evtatec.photo.collage.editor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import evtatec.photo.collage.editor.MainGame;
import evtatec.photo.collage.editor.R;
import evtatec.photo.collage.editor.myinterface.IChangeBackground;

import net.margaritov.preference.colorpicker.ColorPickerDialog;

public class DialogChooseBackground extends Dialog implements View.OnClickListener {

	/**
	 * Used only as the colour picker's starting value.
	 */
	int color;
	IChangeBackground mIChangeBackground;
	MainGame mMainGame;

	public DialogChooseBackground(MainGame mMainGame,
			IChangeBackground mIChangeBackground, int color) {
		super(mMainGame);
		this.color = color;
		this.mIChangeBackground = mIChangeBackground;
		this.mMainGame = mMainGame;
		// The no-title feature is requested before setContentView, which Android requires.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_choosebackground);

		RelativeLayout btnIamge = (RelativeLayout) findViewById(R.id.btnIamge);
		btnIamge.setOnClickListener(this);

		RelativeLayout btnColor = (RelativeLayout) findViewById(R.id.btnColor);
		btnColor.setOnClickListener(this);

		RelativeLayout btnCancel = (RelativeLayout) findViewById(R.id.btnCancel);
		btnCancel.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnIamge:
			mMainGame.getImageBackground();
			dismiss();
			break;
		case R.id.btnColor:
			// The picker is its own dialog, so dismissing this one afterwards leaves the picker on
			// screen.
			showDialogSelectColor(mMainGame, mIChangeBackground, color);
			dismiss();
			break;
		case R.id.btnCancel:
			dismiss();
			break;
		default:
			break;
		}
	}

	public void showDialogSelectColor(Context mContext,
			final IChangeBackground mIChangeBackground, int color) {
		ColorPickerDialog mColorPickerDialog = new ColorPickerDialog(mContext,
				color);
		// With the alpha slider shown, the colour handed to the callback can carry any alpha
		// value, not only opaque ones.
		mColorPickerDialog.setAlphaSliderVisible(true);
		mColorPickerDialog
				.setOnColorChangedListener(new ColorPickerDialog.OnColorChangedListener() {

					@Override
					public void onColorChanged(int color) {
						// The listener used here is the final parameter captured by the anonymous
						// class, not the field of the same name.
						mIChangeBackground.onColorClick(color);
					}
				});
		mColorPickerDialog.show();

	}

}
