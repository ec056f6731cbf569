/*
 * Shows a dialog whose four buttons each hand off outside the dialog. Feedback opens a mail
 * chooser, update and like both open this app's detail page through UtilLib with the package name,
 * and more opens a developer page in the Play Store.
 */
package evtatec.photo.collage.editor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import evtatec.photo.collage.editor.R;

import gioi.developer.util.UtilLib;

public class DialogAbout extends Dialog implements View.OnClickListener {

	Context mContext;

	public DialogAbout(Context mContext) {
		super(mContext);
		this.mContext = mContext;
		// The no-title feature has to be requested before setContentView, because Android rejects
		// requestFeature once content has been added.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_about);

		RelativeLayout btnFeedback = (RelativeLayout) findViewById(R.id.btnFeedback);
		btnFeedback.setOnClickListener(this);
		
		RelativeLayout btnUpdate  = (RelativeLayout) findViewById(R.id.btnUpdate);
		btnUpdate.setOnClickListener(this);

		RelativeLayout btnMore  = (RelativeLayout) findViewById(R.id.btnMore);
		btnMore.setOnClickListener(this);
		
		RelativeLayout btnLike  = (RelativeLayout) findViewById(R.id.btnLike);
		btnLike.setOnClickListener(this);
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnFeedback:
			// ACTION_SENDTO with a mailto URI limits the chooser to mail apps; the subject carries
			// the package name, so feedback from different apps can be told apart.
			Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri
					.parse("mailto:feedback@mail.example"));
			emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback "
					+ mContext.getPackageName());
			mContext.startActivity(Intent.createChooser(emailIntent,
					"Chooser App"));
			break;
		case R.id.btnUpdate:
			UtilLib.showDetailApp(mContext, mContext.getPackageName());
			break;
		case R.id.btnMore:
			nextApplicationOther();
			break;
		case R.id.btnLike:
			UtilLib.showDetailApp(mContext, mContext.getPackageName());
			break;
		default:
			break;
		}
	}

	public void nextApplicationOther() {
		// Any exception from startActivity, such as there being no app able to open the link, is
		// caught and dropped, so the tap then does nothing.
		try {
			Intent marketIntent = new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));
			mContext.startActivity(marketIntent);
		} catch (Exception e) {

		}
	}

}
