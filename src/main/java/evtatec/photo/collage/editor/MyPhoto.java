/*
 * Activity for the saved photo gallery. It sets up ads, hosts FragmentMyPhoto, and deletes the
 * photos selected in that fragment's adapter. The trash icon opens a confirm dialog. On yes,
 * deleteListFile removes the files in a background task and then replaces the fragment, so the
 * grid is rebuilt from scratch. A preference flag makes the delete instruction dialog appear only
 * once per install. Back presses go through the full-screen ad call instead of the default
 * behavior.
 */
package evtatec.photo.collage.editor;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.base.application.SharePref;

import evtatec.photo.collage.editor.dialog.DialogAbout;
import evtatec.photo.collage.editor.dialog.DialogConfirmDelete;
import evtatec.photo.collage.editor.dialog.DialogIntructionDeletePhoto;
import evtatec.photo.collage.editor.myinterface.IDialogDelete;

import gioi.developer.mylib.IDoBackGround;
import gioi.developer.mylib.MyLibActionBarActivity;
import gioi.developer.util.UtilActivity;

import java.io.File;
import java.util.ArrayList;

public class MyPhoto extends MyLibActionBarActivity {

	FragmentMyPhoto mFragmentMyPhoto;
	ImageView image_trash;
	LinearLayout layoutListMenuLeft;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The ad flags are set before super.onCreate. The ad views are added after setContentView,
		// which provides the layoutAdmob container passed to addAdmob.
		setAdmob(true);
		setMobilecore(false);
		setStartapp(false);
		super.onCreate(savedInstanceState);
		UtilActivity.requestWindowFeature(this);
		setContentView(R.layout.activity_main_myphoto);

		iniFullBannerAdmob(Config.keyAdmob_FullBaner);
		addAdmob(R.id.layoutAdmob, Config.keyAdmob_Baner);

		// On a fresh start a new fragment is added; after a restore, the restored one is used.
		mFragmentMyPhoto = new FragmentMyPhoto(this);
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.container, mFragmentMyPhoto).commit();
		} else {
			mFragmentMyPhoto = (FragmentMyPhoto) getSupportFragmentManager().findFragmentById(R.id.container);
		}

		image_trash = (ImageView) findViewById(R.id.image_trash);
		// The icon is hidden at start; setVisiableTrash is the public switch for showing it.
		setVisiableTrash(View.GONE);
		image_trash.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				DialogConfirmDelete mDialogConfirmDelete = new DialogConfirmDelete(
						MyPhoto.this, new IDialogDelete() {

							@Override
							public void OnYesClick() {
								// The list is read when yes is pressed, so it reflects the
								// selection at that moment.
								deleteListFile(mFragmentMyPhoto
										.getmAdapterMyPhoto()
										.getListFileDelete());
							}

							@Override
							public void OnNoClieck() {

							}
						});
				mDialogConfirmDelete.setTitleAndMessage("Delete",
						"Do you want delete all image is select?");
				mDialogConfirmDelete.show();
			}
		});

		// Show the delete instruction dialog only on first launch
		SharePref mSharePref = new SharePref(this);
		// -1 is the default for a missing key. The flag is written before the dialog shows, so the
		// dialog will not appear again even if it is dismissed at once.
		if (mSharePref.getInt("DialogIntructionDeletePhoto", -1) == -1) {
			mSharePref.set("DialogIntructionDeletePhoto", 1);
			
			DialogIntructionDeletePhoto mDialogIntructionDeletePhoto = new DialogIntructionDeletePhoto(
					MyPhoto.this);
			mDialogIntructionDeletePhoto.show();
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu mMenu) {
		getMenuInflater().inflate(R.menu.list_item_myphoto, mMenu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.about) {
			new DialogAbout(this).show();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	public void setVisiableTrash(int visiable) {
		image_trash.setVisibility(visiable);
	}

	@Override
	public void onBackPressed() {
		// There is no super call, so finishing the activity is left to
		// showAdmobFullScreenFinishActivity.
		showAdmobFullScreenFinishActivity();
	}

	public void deleteListFile(final ArrayList<String> listFileDelete) {
		showLoading();
		doBackGround(new IDoBackGround() {

			@Override
			public void onDoBackGround(boolean isCancelled) {
				// Paths that no longer exist are skipped, and a failed delete is not reported.
				for (String linkFile : listFileDelete) {
					File mFile = new File(linkFile);
					if (mFile.exists()) {
						mFile.delete();
					}
				}
			}

			@Override
			public void onComplelted() {
				// The grid is rebuilt by a new fragment in place of the old one, not by updating
				// the adapter.
				mFragmentMyPhoto = new FragmentMyPhoto(MyPhoto.this);
				getSupportFragmentManager().beginTransaction()
						.replace(R.id.container, mFragmentMyPhoto).commit();
				hideLoading();
			}
		});

	}

	/**
	 * Same rebuild as after a delete: a new fragment replaces the old one.
	 */
	public void refresh() {
		mFragmentMyPhoto = new FragmentMyPhoto(MyPhoto.this);
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.container, mFragmentMyPhoto).commit();
	}

}
