package gioi.developer.mylib;

import android.app.ProgressDialog;
import android.support.v4.app.FragmentActivity;

/**
 * Base activity of the screens. Ads are not rebuilt: the ad members are a plain stand-in that shows no
 * ad, and the full-screen ad before leaving just finishes.
 */
public class MyLibAppFragment extends FragmentActivity {

	ProgressDialog mProgressDialog;

	public void setAdmob(boolean isAdmob) {
	}

	public void setMobilecore(boolean isMobilecore) {
	}

	public void setStartapp(boolean isStartapp) {
	}

	public void iniFullBannerAdmob(String keyAdmob) {
	}

	public void addAdmob(int idLayoutAdmob, String keyAdmob) {
	}

	public void showAdmobFullScreenRandom(int random) {
	}

	public void showAdmobFullScreenFinishActivity() {
		finish();
	}

	public void showLoading() {
		if (mProgressDialog == null) {
			mProgressDialog = new ProgressDialog(this);
			mProgressDialog.setMessage("Loading...");
		}
		mProgressDialog.show();
	}

	public void hideLoading() {
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
		}
	}

	/** The work on a worker thread, then its completion on the UI thread; nothing cancels it. */
	public void doBackGround(final IDoBackGround mIDoBackGround) {
		new Thread(() -> {
			mIDoBackGround.onDoBackGround(false);
			runOnUiThread(mIDoBackGround::onComplelted);
		}).start();
	}
}
